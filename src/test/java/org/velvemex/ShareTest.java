package org.velvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * A sharesdk app key plus qq and wx credentials; only these two sections turn into enabled
     * platforms.
     */
    private static final String SETUP = "{\"sharesdk\":{\"appKey\":\"sk1\"},"
            + "\"qq\":{\"appKey\":\"qq1\",\"appSecret\":\"qs1\"},\"wx\":{\"appKey\":\"wx1\",\"appSecret\":\"ws1\"}}";
    /**
     * A full share request. A request carrying only a title throws below, so share needs more keys
     * than the title.
     */
    private static final String CONTENT = "{\"title\":\"Hi\",\"titleUrl\":\"http://t\",\"text\":\"Play with me\","
            + "\"url\":\"http://u\",\"comment\":\"c\",\"site\":\"s\",\"siteUrl\":\"http://s\",\"imageUrl\":\"http://i\"}";

    @Before
    public void start() {
        Robolectric.buildActivity(tjMainActivity.class).setup();
    }

    /**
     * Keeps insertion order from the settings map, which is why the expected lists below are
     * ordered.
     */
    private static List<String> enabled() {
        return ShareSDK.getPlatformDevInfos().entrySet().stream()
                .filter(e -> "true".equals(e.getValue().get("Enable")))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    @Test
    public void setPlatformsEnablesQqAndWechatOnly() {
        ShareInterface.setPlatforms(SETUP);

        // The sharesdk appKey becomes the SDK key. The qq pair fills both QQ and QZone, and the wx
        // pair fills both Wechat and WechatMoments, each under AppId and AppSecret.
        assertEquals("sk1", ShareSDK.getAppKey());
        Map<String, HashMap<String, Object>> infos = ShareSDK.getPlatformDevInfos();
        for (String qq : List.of(QQ.NAME, QZone.NAME)) {
            assertEquals("qq1", infos.get(qq).get("AppId"));
            assertEquals("qs1", infos.get(qq).get("AppSecret"));
        }
        for (String wx : List.of(Wechat.NAME, WechatMoments.NAME)) {
            assertEquals("wx1", infos.get(wx).get("AppId"));
            assertEquals("ws1", infos.get(wx).get("AppSecret"));
        }
        // Only the four platforms with credentials are enabled. The other seven still get entries,
        // with Enable = "false".
        assertEquals(List.of(Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME), enabled());
        for (String off : List.of(SinaWeibo.NAME, TencentWeibo.NAME, Facebook.NAME, Twitter.NAME, Email.NAME,
                ShortMessage.NAME, WechatFavorite.NAME)) {
            assertEquals("false", infos.get(off).get("Enable"));
        }
        // setPlatforms logs each added app key under the activity's LOGTAG.
        List<String> logs = TjMainActivityTest.logs(tjMainActivity.LOGTAG);
        assertTrue(logs.contains("share add qq/qzone: qq1"));
        assertTrue(logs.contains("share add wx: wx1"));

        // A second call with no qq or wx section leaves nothing enabled, so settings from the
        // first call are not kept.
        ShareInterface.setPlatforms("{\"sharesdk\":{\"appKey\":\"sk2\"}}");
        assertEquals(List.of(), enabled());

        // An empty qq section makes setPlatforms throw NullPointerException instead of being
        // skipped.
        assertThrows(NullPointerException.class, () -> ShareInterface.setPlatforms("{\"qq\":{}}"));
    }

    @Test
    public void sharePanelShowsContentAndEnabledPlatforms() {
        ShareInterface.setPlatforms(SETUP);
        // This failing request opens no dialog, so no AlertDialog exists until the full request
        // below.
        assertThrows(NullPointerException.class, () -> ShareInterface.share("{\"title\":\"Hi\"}"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ShareInterface.share(CONTENT);

        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        // Expects the app's logo drawable as the icon and the request title as the title. The
        // message must hold the text and end with the enabled platforms, comma-joined in enabled()
        // order.
        assertEquals(org.velvemex.minglife.R.drawable.logo, shadowOf(panel).getIconId());
        assertEquals("Hi", shadowOf(panel).getTitle().toString());
        String message = shadowOf(panel).getMessage().toString();
        assertTrue(message, message.contains("Play with me"));
        assertTrue(message, message.endsWith("Wechat, WechatMoments, QQ, QZone"));
    }

    @Test
    public void shareUMengIsExportedAndLogsOnTheHandler() {
        // Relies on the activity's startup in start() having exported ShareUMeng to the native
        // library.
        TjMainActivityTest.assertExported(ShareUMeng.class);

        ShareUMeng.share("{\"title\":\"Hi\",\"imagePath\":\"/sd/a.png\",\"imageUrl\":\"http://i\"}");
        // share's work runs on the main-thread handler, so the looper is idled before the log is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logs = TjMainActivityTest.logs(tjMainActivity.LOGTAG);
        // The first line joins title, imagePath and imageUrl with commas; the second carries the
        // app's package name.
        assertTrue(logs.contains("share: Hi,/sd/a.png,http://i"));
        assertTrue(logs.contains("share package:org.velvemex.minglife"));
    }
}
