/*
 * Starts AppActivity through its lifecycle under Robolectric and checks that each SDK wrapper ran:
 * WXManager keeps the activity, TopOn loads one ad and AppLog is initialised with the channel's
 * config.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.sdk.wx.WXManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsEachPartGoing() {
        // setup() runs create, start and resume. The stub ad posts its load to the main looper, so
        // the looper must idle before the loaded callback is logged.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("org.cocos2dx.javascript", activity.getPackageName());
        assertSame(activity, WXManager.getInstance()._activity);
        // Exactly one load is expected, the first one, because no play has used it up and asked
        // for the next.
        assertEquals(1, ShadowLog.getLogsForTag("TopOnManager").stream()
                .filter(log -> log.msg.equals("onRewardedVideoAdLoaded")).count());
        assertEquals("init appId=YOUR_APPLOG_APP_ID channel=wodehezunvyou",
                ShadowLog.getLogsForTag("AppLog").get(0).msg);
    }
}
