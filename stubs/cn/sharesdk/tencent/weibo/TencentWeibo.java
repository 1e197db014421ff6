// Stand-in for the share service's TencentWeibo platform (not served by any registry): only its NAME.
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
