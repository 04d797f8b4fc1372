/*
 * Checks the banner's show and hide cycle: mode 1 shows the placeholder, mode 0 only hides the
 * container, and a later show reuses that same view rather than loading or laying out a second
 * one.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yqwl.idiomhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void showLaysTheOverlayOnceAndHideKeepsTheBanner() {
        AppActivity activity = Game.start().get();
        MySDKHelper.handleBannerAd(1, "");
        Game.after(0);
        ViewGroup banner = activity.findViewById(R.id.mybanner);
        TextView ad = (TextView) banner.getChildAt(0);
        assertEquals("AD", ad.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());

        MySDKHelper.handleBannerAd(0, "");
        // Asserted with no looper run, so hiding takes effect at once rather than being queued.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        MySDKHelper.handleBannerAd(1, "");
        Game.after(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // assertSame proves the view was kept in place, not removed and added again.
        assertSame(ad, banner.getChildAt(0));
        // The content view still has one child, so showing twice did not add the banner's layout
        // to the activity a second time.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
