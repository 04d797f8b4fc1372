/*
 * Checks the splash request: with no network nothing is placed in the mysplash container; once
 * loaded, the placeholder fills it and is taken away when the countdown ends.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.AdNetwork;
import com.yqwl.idiomhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Test
    public void splashShowsInItsContainerUntilTheCountdownEnds() {
        AppActivity activity = Game.start().get();
        Game.network(activity, false);
        MySDKHelper.handleScreenAd();
        Game.after(0);
        ViewGroup splash = activity.findViewById(R.id.mysplash);
        assertEquals(0, splash.getChildCount());

        Game.network(activity, true);
        MySDKHelper.handleScreenAd();
        Game.after(0);
        // The 0 ms run delivers the load and shows the placeholder; its removal is posted
        // COUNTDOWN_MS later.
        assertEquals("AD", ((TextView) splash.getChildAt(0)).getText().toString());
        Game.after(AdNetwork.COUNTDOWN_MS);
        assertEquals(0, splash.getChildCount());
    }
}
