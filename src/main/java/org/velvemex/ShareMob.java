/*
 * Drives ShareSDK from JSON strings sent by Lua. setPlatforms has to run before share: it
 * initialises the SDK with the app key, disables nine platforms, and then, if their sections are
 * present, enables QQ and QZone with one shared credential map and Wechat and WechatMoments with
 * another. share reads title, links, text and image fields from its JSON into a OnekeyShare and
 * shows the share UI on the game activity. Neither method catches JSON errors outside the
 * per-platform blocks, so a malformed string or a missing required key throws back to the caller.
 */
package org.velvemex;

import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.StringReader;
import java.util.HashMap;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;

import org.velvemex.minglife.R;

/** Sharing via ShareSDK
 *
 */

public class ShareMob{
    
    /**
     * Expects JSON such as
     * {"sharesdk":{"appKey":...},"qq":{"appKey":...,"appSecret":...},"wx":{"appKey":...,"appSecret":...}};
     * a missing "sharesdk" object makes getJsonObject return null and the next line throws.
     */
    @Exporter.ExportLua
    public static void setPlatforms(String jstr)
    {
        JsonReader jsonReader = Json.createReader(new StringReader(jstr));
        JsonObject object = jsonReader.readObject();
        jsonReader.close();

        JsonObject smobCfg = object.getJsonObject("sharesdk");
        ShareSDK.initSDK(tjMainActivity.getActivity(), smobCfg.getString("appKey"));

        // One map is shared by all nine calls. Wechat and WechatMoments are disabled here and
        // overwritten below when a "wx" section is present, so the disable has to come first; QQ
        // and QZone are not in this list.
        HashMap<String,Object> noUsed = new HashMap<String, Object>();
        noUsed.put("Enable", "false");
        
        ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(TencentWeibo.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(Facebook.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(Twitter.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(Email.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(ShortMessage.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, noUsed);
        ShareSDK.setPlatformDevInfo(WechatFavorite.NAME, noUsed);

        // qq
        try {
            // If "qq" is absent, qqObj is null and getString throws; the catch then skips QQ and
            // QZone without a log, leaving them unconfigured.
            JsonObject qqObj = object.getJsonObject("qq");
            HashMap<String, Object> r = new HashMap<String, Object>();
            r.put("Id", "1");
            r.put("SortId", "1");
            r.put("AppId", qqObj.getString("appKey"));
            r.put("AppSecret", qqObj.getString("appSecret"));
            r.put("ShareByAppClient", "true");
            r.put("Enable", "true");
            // QQ and QZone receive the same map, so they share Id, SortId and credentials.
            ShareSDK.setPlatformDevInfo(QQ.NAME, r);
            ShareSDK.setPlatformDevInfo(QZone.NAME, r);
            Log.d(tjMainActivity.LOGTAG, "share add qq/qzone: " + r.get("AppId"));
        }catch(Exception e){
        }
        // wx
        try{
            // If "wx" is absent, Wechat and WechatMoments stay disabled by the earlier calls,
            // because the exception is caught here.
            JsonObject weiObj = object.getJsonObject("wx");
            HashMap<String, Object> r = new HashMap<String, Object>();
            r.put("Id", "2");
            r.put("SortId", "2");
            r.put("AppId", weiObj.getString("appKey"));
            r.put("AppSecret", weiObj.getString("appSecret"));
            r.put("BypassApproval", "false"); //false为客户端发送，ture为服务器端发送
            r.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, r);
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, r);
            Log.d(tjMainActivity.LOGTAG, "share add wx: " + r.get("AppId"));
        }catch(Exception e){
        }
    }

    @Exporter.ExportLua
    public static void share(String jstr)
    {
        // All nine keys read below must be present as strings; javax.json getString throws for a
        // missing or non-string key, and the share UI is never shown.
        JsonReader jr = Json.createReader(new StringReader(jstr));
        JsonObject ct = jr.readObject();
        jr.close();
        
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title here use for share tittle or anything
        oks.setNotification(R.drawable.logo, ct.getString("title"));
        // The same "title" value feeds both the notification above and the share title.
        oks.setTitle(ct.getString("title"));
        oks.setTitleUrl(ct.getString("titleUrl"));
        oks.setText(ct.getString("text"));
        oks.setUrl(ct.getString("url"));
        oks.setComment(ct.getString("comment"));
        oks.setSite(ct.getString("site"));
        oks.setSiteUrl(ct.getString("siteUrl"));
        
        oks.setImageUrl(ct.getString("imageUrl"));

        // Runs on whatever thread Lua calls from; nothing here posts to tjMainActivity.mtHandler.
        oks.show(tjMainActivity.getActivity());        
    }
}
