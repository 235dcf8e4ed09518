// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: the engine is not part of this
// project, so the script is written to the log instead of being run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
