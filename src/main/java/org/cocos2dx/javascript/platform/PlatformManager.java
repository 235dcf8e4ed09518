/*
 * Passes the outcome of a rewarded video to the game script. Each method evaluates a call to a
 * JavaScript function with no arguments, through the Cocos2d-x bridge; TopOnManagerTest shows
 * which call follows a finished, closed-early or not-yet-loaded ad.
 */
package org.cocos2dx.javascript.platform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Tells the game script how a rewarded video ended, by calling its function of the same name.
 */
public class PlatformManager {

    private static PlatformManager _instance = null;

    /**
     * The instance is created on the first call and then kept. It holds no state, so every call
     * has the same effect whichever instance makes it.
     */
    public static PlatformManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new PlatformManager();
        }
        return _instance;
    }

    /** The video was watched to its end: the game grants the reward. */
    public void ldSPComplete() {
        Cocos2dxJavascriptJavaBridge.evalString("ldSPComplete()");
    }

    /** No reward: the video failed to play or was closed early. */
    public void ldSPFail() {
        Cocos2dxJavascriptJavaBridge.evalString("ldSPFail()");
    }

    /** No ad was ready yet; the game may try again. */
    public void ldSPFail2() {
        Cocos2dxJavascriptJavaBridge.evalString("ldSPFail2()");
    }
}
