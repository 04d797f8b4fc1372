/*
 * Checks that ending the game through the whole pause, stop and destroy lifecycle removes the
 * banner placeholder from its container and stops a playing interstitial before it completes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdNetwork;
import com.yqwl.idiomhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    @Test
    public void closingTheGameReleasesTheBannerAndTheShowingInterstitial() {
        ActivityController<AppActivity> game = Game.start();
        MySDKHelper.handleBannerAd(1, "");
        MySDKHelper.handleInterstitialAd(1, "");
        Game.after(0);
        ViewGroup banner = game.get().findViewById(R.id.mybanner);
        assertEquals(1, banner.getChildCount());

        game.pause().stop().destroy();
        // Running past the countdown proves the interstitial's delayed completion was removed: the
        // expected log has no interstitial completed.
        Game.after(AdNetwork.COUNTDOWN_MS);
        assertEquals(0, banner.getChildCount());
        assertEquals(List.of("placeholder shown in mybanner", "interstitial shown", "placeholder removed from mybanner"), Game.ads());
    }
}
