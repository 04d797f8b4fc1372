// Stand-in for the Xiaomi mediation ad SDK's banner (stubs/, not the SDK): the ad is a blue placeholder.
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.AdNetwork;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {
    public interface BannerAdInteractionListener {
        void onError(MMAdError error);
        void onAdLoad();
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View ad;

    /**
     * adId is ignored in this stub, unlike the SDK, which requests the banner for that ad id.
     */
    public MMAdBanner(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        AdNetwork.load(context, handler, () -> {
            listener.onAdLoad();
            ad = AdNetwork.showPlaceholder(config.bannerContainer, 0xFF1565C0);
            listener.onAdShow();
        }, listener::onError);
    }

    /** Takes the banner away; a load still under way never answers. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (ad != null) {
            AdNetwork.removePlaceholder(ad);
            ad = null;
        }
    }
}
