// Stand-in for the AppLog analytics service: init keeps the config, and each report is one log
// line in place of the upload. It has no debug log to switch.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    private static final String TAG = "AppLog";
    private static InitConfig sConfig;

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        Log.i(TAG, "init appId=" + config.appId + " channel=" + config.channel);
    }

    static void onEvent(String event, String values) {
        Log.i(TAG, "appId=" + sConfig.appId + " channel=" + sConfig.channel + " event=" + event
                + " " + values);
    }
}
