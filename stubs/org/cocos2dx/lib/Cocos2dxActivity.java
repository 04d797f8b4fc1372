// Stand-in for the Cocos2d-x engine's activity (stubs/, not the engine): no engine or GL view runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    /** There is no GL thread here: the Runnable is queued on the main looper. */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
