/*
 * Checks MySDKHelper's plain bridge calls: logging under the JS tag gated by a debug state, the
 * platform name and current activity, and callbacks that become script calls evaluated through
 * Cocos2dxJavascriptJavaBridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    @Test
    public void doPrintLogsUnlessTheDebugStateIsZero() {
        Game.start();
        MySDKHelper.doPrint("one");
        MySDKHelper.setDebug(0);
        MySDKHelper.doPrint("two");
        MySDKHelper.setDebug(2);
        // Any nonzero state logs again, and a null message is logged as the text null.
        MySDKHelper.doPrint(null);
        assertEquals(List.of("one", "null"), Game.logs("JS"));
    }

    @Test
    public void platformAndActivity() {
        AppActivity activity = Game.start().get();
        assertEquals("xiaomi", MySDKHelper.getPlatformStr());
        assertSame(activity, MySDKHelper.getCurActivity());
    }

    @Test
    public void callbacksReachJsOnTheGlThread() {
        Game.start();
        MySDKHelper.callbackInitState(1);
        // A quote, a backslash, a newline and a carriage return must reach the script escaped, as
        // the expected strings below show; a null message becomes 'null'.
        MySDKHelper.callbackLoginState(0, "it's a\\b\nc\r");
        MySDKHelper.callbackLoginState(-1, null);
        MySDKHelper.callbackFillRealName(1);
        // Nothing has been evaluated before the main looper runs, so the callbacks are queued
        // rather than evaluated in the calling thread.
        assertEquals(List.of(), Game.js());
        Game.after(0);
        assertEquals(List.of("doJsInitCallback(1,'xiaomi')", "doJsLoginCallback(0,'it\\'s a\\\\b\\nc\\r')",
                "doJsLoginCallback(-1,'null')", "doJsRealNameCallback('1')"), Game.js());
    }
}
