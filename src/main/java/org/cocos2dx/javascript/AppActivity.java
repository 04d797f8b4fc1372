/*
 * Ties MySDKHelper to the activity's life: init runs only after the engine activity's own onCreate
 * has finished, and doDestroy after its onDestroy.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's launcher activity: it starts and releases the ad bridge. */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MySDKHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MySDKHelper.doDestroy();
    }
}
