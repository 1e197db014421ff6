// Stand-in for the share service's QZone platform (not served by any registry): only its NAME.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
