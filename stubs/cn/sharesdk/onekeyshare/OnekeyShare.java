// Stand-in for the share service's one-key share panel (not served by any registry): it keeps what
// is set, and show() opens a dialog with the notification icon, the title, the text and the
// platforms whose settings say Enable = "true". It shares nothing.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnekeyShare {
    private boolean ssoDisabled;
    private int notificationIcon;
    private String notificationTitle;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String imageUrl;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setNotification(int icon, String title) {
        notificationIcon = icon;
        notificationTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void show(Context context) {
        List<String> platforms = new ArrayList<String>();
        for (Map.Entry<String, HashMap<String, Object>> e : ShareSDK.getPlatformDevInfos().entrySet()) {
            if ("true".equals(e.getValue().get("Enable"))) {
                platforms.add(e.getKey());
            }
        }
        new AlertDialog.Builder(context)
                .setIcon(notificationIcon)
                .setTitle(title)
                .setMessage(text + "\n" + url + "\n\n" + String.join(", ", platforms))
                .show();
    }
}
