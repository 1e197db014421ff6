// Stand-in for the share service's SinaWeibo platform (not served by any registry): only its NAME.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
