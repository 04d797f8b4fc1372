package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ad.mediation.AdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    @Test
    public void playAnswersTheRewardOnCloseThenLoadsTheNext() {
        AppActivity activity = Game.start().get();
        Game.after(100);
        MySDKHelper.handleVideoAd(1, "", 1);
        Game.after(0);
        assertEquals(List.of("reward video shown"), Game.ads());
        assertEquals(List.of(), Game.js());
        // the load that the close starts fails, so the ready check tells that it ran
        Game.network(activity, false);
        Game.after(AdNetwork.COUNTDOWN_MS);
        MySDKHelper.handleVideoAd(2, "", 1);
        Game.after(0);
        assertEquals(List.of("doJsVideoCallback(2)", "doJsVideoCallback(-1)"), Game.js());
    }
}
