// Stand-in for the share service's Email platform (not served by any registry): only its NAME.
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";
}
