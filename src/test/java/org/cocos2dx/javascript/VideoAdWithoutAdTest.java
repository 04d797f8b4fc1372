/*
 * Checks video requests after the launch load failed: a play answers -2 at once without showing, a
 * ready check answers -1 and loads again, and the next ready check, with the network back, answers
 * 1.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdWithoutAdTest {
    @Test
    public void afterAFailedLoadPlayAnswersAtOnceAndTheReadyCheckLoadsAgain() {
        AppActivity activity = Game.start().get();
        Game.network(activity, false);
        Game.after(100);
        MySDKHelper.handleVideoAd(1, "", 1);
        Game.after(0);
        Game.network(activity, true);
        MySDKHelper.handleVideoAd(2, "", 1);
        Game.after(0);
        MySDKHelper.handleVideoAd(2, "", 1);
        Game.after(0);
        assertEquals(List.of("doJsVideoCallback(-2)", "doJsVideoCallback(-1)", "doJsVideoCallback(1)"), Game.js());
        assertEquals(List.of(), Game.ads());
    }
}
