// Stand-in for the share service's Twitter platform (not served by any registry): only its NAME.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
