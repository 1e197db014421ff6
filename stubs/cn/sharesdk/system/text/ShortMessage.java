// Stand-in for the share service's ShortMessage platform (not served by any registry): only its NAME.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
