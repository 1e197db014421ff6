// Stand-in for the share service's Wechat platform (not served by any registry): only its NAME.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
