// Stand-in for the AppLog analytics service: init keeps the config, and each report is one log
// line in place of the upload.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    private static final String TAG = "AppLog";
    private static boolean sEnableLog = false;
    private static InitConfig sConfig;

    /** Switches the SDK's own debug logging; the reports are logged either way. */
    public static void setEnableLog(boolean enable) {
        sEnableLog = enable;
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        Log.i(TAG, "init appId=" + config.appId + " channel=" + config.channel);
        if (sEnableLog) {
            Log.d(TAG, "uriConfig=" + config.uriConfig + " enablePlay=" + config.enablePlay);
        }
    }

    static void onEvent(String event, String values) {
        Log.i(TAG, "appId=" + sConfig.appId + " channel=" + sConfig.channel + " event=" + event
                + " " + values);
    }
}
