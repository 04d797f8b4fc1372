// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge (stubs/, not the engine).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** There is no JS engine here: the script that the game would evaluate is written to the log. */
    public static void evalString(String value) {
        // This returns nothing, unlike the engine's native evalString, which returns an int.
        Log.i(TAG, value);
    }
}
