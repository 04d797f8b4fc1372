/*
 * Checks that mode 1 plays a loaded reward video, answers the script only when the video closes,
 * and that the close starts a fresh load.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.xiaomi.ad.mediation.AdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    @Test
    public void playAnswersTheRewardOnCloseThenLoadsTheNext() {
        Game.start();
        Game.after(100);
        MySDKHelper.handleVideoAd(1, "", 1);
        Game.after(0);
        assertEquals(List.of("reward video shown"), Game.ads());
        // Nothing reaches the script while the video is still playing.
        assertEquals(List.of(), Game.js());
        // runs up to the close alone: the next play comes before the load that the close starts is answered
        Game.after(AdNetwork.COUNTDOWN_MS - 1);
        shadowOf(getMainLooper()).runOneTask();
        MySDKHelper.handleVideoAd(1, "", 1);
        Game.after(0);
        MySDKHelper.handleVideoAd(2, "", 1);
        Game.after(0);
        // The close answers 2, the play made before the new load was answered gets -2, and the
        // ready check after that load gets 1.
        assertEquals(List.of("doJsVideoCallback(2)", "doJsVideoCallback(-2)", "doJsVideoCallback(1)"), Game.js());
        // The play that got -2 showed nothing: there is no second reward video shown.
        assertEquals(List.of("reward video shown", "reward video completed"), Game.ads());
    }
}
