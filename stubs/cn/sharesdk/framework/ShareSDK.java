// Stand-in for the share service's SDK (not served by any registry): it keeps the app key and
// each platform's settings, which OnekeyShare reads; it contacts no server.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {
    private static String appKey;
    private static final Map<String, HashMap<String, Object>> devInfos = new LinkedHashMap<String, HashMap<String, Object>>();

    public static void initSDK(Context context, String key) {
        appKey = key;
        devInfos.clear();
    }

    public static void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
        devInfos.put(platform, info);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Map<String, HashMap<String, Object>> getPlatformDevInfos() {
        return devInfos;
    }
}
