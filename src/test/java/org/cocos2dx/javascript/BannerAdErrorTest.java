/*
 * Checks that a banner load that fails for want of a network leaves the mybanner container visible
 * but empty, and that the next show request, with the network back, loads again instead of staying
 * failed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.yqwl.idiomhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdErrorTest {
    @Test
    public void afterALoadErrorTheNextShowLoadsAgain() {
        AppActivity activity = Game.start().get();
        Game.network(activity, false);
        MySDKHelper.handleBannerAd(1, "");
        // The load's answer is posted to the main looper, so the child count means nothing until
        // this run.
        Game.after(0);
        ViewGroup banner = activity.findViewById(R.id.mybanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        Game.network(activity, true);
        MySDKHelper.handleBannerAd(1, "");
        Game.after(0);
        assertEquals(1, banner.getChildCount());
    }
}
