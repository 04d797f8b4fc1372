/*
 * Checks that launching the game starts a reward-video load, so a ready check (mode 2) answers
 * doJsVideoCallback(1) with no play made first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchLoadsTheFirstVideoSoTheReadyCheckAnswersReady() {
        Game.start();
        Game.after(100);
        MySDKHelper.handleVideoAd(2, "", 1);
        Game.after(0);
        assertEquals(List.of("doJsVideoCallback(1)"), Game.js());
    }
}
