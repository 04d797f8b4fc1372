/*
 * Checks the interstitial: a failed load shows nothing, a loaded one is shown at once, a second
 * request destroys the first so only one completes, and after mode 0 a new request shows again.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ad.mediation.AdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    @Test
    public void showsAsSoonAsLoadedAndHoldsOneAtMost() {
        AppActivity activity = Game.start().get();
        Game.network(activity, false);
        MySDKHelper.handleInterstitialAd(1, "");
        Game.after(0);
        assertEquals(List.of(), Game.ads());

        Game.network(activity, true);
        MySDKHelper.handleInterstitialAd(1, "");
        Game.after(0);
        // the second destroys the first, which never completes
        MySDKHelper.handleInterstitialAd(1, "");
        // Past the second ad's countdown only one completed is logged, because destroying the
        // first removed its delayed completion.
        Game.after(AdNetwork.COUNTDOWN_MS);
        assertEquals(List.of("interstitial shown", "interstitial shown", "interstitial completed"), Game.ads());

        MySDKHelper.handleInterstitialAd(0, "");
        MySDKHelper.handleInterstitialAd(1, "");
        Game.after(0);
        // Exactly one new entry, which can only be a fourth interstitial shown, since a 0 ms run
        // reaches no completion.
        assertEquals(4, Game.ads().size());
    }
}
