// Stand-in for the share service's WechatMoments platform (not served by any registry): only its NAME.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
