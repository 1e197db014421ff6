/*
 * Main game activity on top of Cocos2dx, and a home for device queries that Lua can call. onCreate
 * creates the shared main-thread Handler, which the widget and share classes post work to. It then
 * has Exporter register the Lua-callable methods and starts the plugin wrapper and analytics. The
 * lifecycle callbacks relay resume, pause, new intents and activity results to PluginWrapper and
 * analytics. The exported static methods report the app version name, ANDROID_ID, emulator
 * detection and a reachability code built from the constants declared here.
 */
package org.velvemex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.elravik.framework.PluginWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class tjMainActivity extends Cocos2dxActivity {

    /**
     * APN and connection-type names; within the shown code only CMNET is compared against, in
     * getNetworkState.
     */
    public static final String MOBILE = "mobile";

    /**
     * wap apn
     */
    public static final String CMWAP = "cmwap";
    public static final String CTWAP = "ctwap";
    public static final String UNIWAP = "uniwap";
    public static final String G3WAP = "3gwap";
    /**
     * net apn
     */
    public static final String CMNET = "cmnet";
    public static final String CTNET = "ctnet";
    public static final String UNINET = "uninet";
    public static final String G3NET = "3gnet";

    public static final String WIFI = "wifi";
    public static final String UNKNOWN = "unkwon";
    public static final String NOT_AVAILABLE = "not_avaible";
    /**
     * Unreachable
     */
    public static final int NotReachable = 0;
    /**
     * Reachable via WiFi
     */
    public static final int ReachableViaWiFi = 1;
    /**
     * Reachable via 2G/3G
     */
    public static final int ReachableViaWWAN = 2;


    /**
     * Assigned in onCreate on the main thread, so it is null before then; posts from other classes
     * run on the main thread.
     */
    public static Handler mtHandler;
    public static String LOGTAG = "cocos2dx";
    
    static {
        // Loaded in the static initializer so that the native library is available before onCreate
        // reaches Exporter's native registration call.
        System.loadLibrary("cocos2dlua");
    }
    
    /**
     * Casts the context held by Cocos2dxActivity, so it only works once this activity has been
     * created.
     */
    public static tjMainActivity getActivity() {
        return (tjMainActivity)Cocos2dxActivity.getContext();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that getActivity works. The handler is created next because
        // the exported methods post to it, and exports are registered before plugins and analytics
        // start.
        super.onCreate(savedInstanceState);
        // init handler
        mtHandler = new Handler();
        // catalog exportable interfaces here
        Exporter.initExportLua();

        // sdk/plugin init
        PluginWrapper.init(this);
        AnalyInterface.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Plugins receive every result after the base class, whatever the request code.
        PluginWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On resume, the base class runs first and then plugins and analytics; onPause below
        // undoes this in reverse order.
        PluginWrapper.onResume();
        AnalyInterface.onResume();
    }

    @Override
    public void onPause() {
        AnalyInterface.onPause();
        PluginWrapper.onPause();
        super.onPause();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Plugins see the new intent before the base class handles it.
        PluginWrapper.onNewIntent(intent);
        super.onNewIntent(intent);
    }
    private static native void nativeInitPlugins();

    @Exporter.ExportLua
    public static boolean isSimulator()
    {
        return isAndroidEmulator();
    }
    @Exporter.ExportLua
    public static String getEngineVersion()
    {
        // Returns the app's versionName, or "" if the package lookup fails.
        PackageManager pm = getActivity().getPackageManager();
        String ver = "";
        try {
            ver = pm.getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver;
    }

    @Exporter.ExportLua
    public static String getDeviceId_2()
    {
    	// Returns Settings.Secure.ANDROID_ID, or whatever null the resolver yields if it has none.
    	String androidID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidID;
    }

    /**
     * Returns 0 when there is no active or available network, 1 for Wi-Fi, and 2 for other types
     * with extra info. For example, a mobile connection whose extra info is "CMNET" is lowercased
     * to "cmnet" and gives 2.
     */
    @Exporter.ExportLua
    public static int getNetworkState() {
        int state = NotReachable;
        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo == null || !networkInfo.isAvailable()) {
            state = NotReachable;
        } else if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            state = ReachableViaWiFi;
        } else {
            String info = networkInfo.getExtraInfo();
            // A non-Wi-Fi network with no extra info is reported as NotReachable even when it is
            // active.
            if(info == null){
                state = NotReachable;
            }else{
                info = info.toLowerCase();
                // Both branches yield ReachableViaWWAN, so any non-null extra info gives 2.
                state = info.equals(CMNET) ? ReachableViaWWAN : ReachableViaWWAN;
            }
        }
        
        return state;
        
    }

}
