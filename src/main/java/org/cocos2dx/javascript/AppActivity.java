/*
 * Starts the app's SDK wrappers when the launcher activity is created, and holds CHANNEL_ID, the
 * shared static the managers read. WXManager is set up first, and then TopOn ads and AppLog
 * reporting.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.sdk.topon.TopOnManager;
import org.cocos2dx.javascript.sdk.wx.WXManager;

/**
 * The app's launcher activity: starts the WeChat, TopOn and AppLog wrappers.
 */
public class AppActivity extends Activity {

    /** The distribution channel; picks the app IDs and ad placements in the managers. */
    public static int CHANNEL_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs before regToWx, so the manager already holds this activity when it registers
        // the channel's app ID with WeChat; AppActivityTest checks that _activity is this
        // activity.
        WXManager.getInstance().init(this);
        WXManager.getInstance().regToWx();

        // initTopOnManager hands over this activity first. initTopon then requests the first
        // rewarded ad, which the tests see as one onRewardedVideoAdLoaded once the main looper
        // idles, and initTongJi starts AppLog.
        TopOnManager.getInstance().initTopOnManager(this);
        TopOnManager.getInstance().initTopon();
        TopOnManager.getInstance().initTongJi();
    }
}
