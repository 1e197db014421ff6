// Stand-in for the share service's WechatFavorite platform (not served by any registry): only its NAME.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
