// Stand-in for the share service's Facebook platform (not served by any registry): only its NAME.
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
