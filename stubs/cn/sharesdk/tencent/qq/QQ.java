// Stand-in for the share service's QQ platform (not served by any registry): only its NAME.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
