// Stand-in for the Xiaomi mediation ad SDK's splash (stubs/, not the SDK): the ad is a green placeholder.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.AdNetwork;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public interface SplashAdInteractionListener {
        void onAdShow();
        void onAdSkip();
        void onAdClicked();
        void onAdDismissed();
        void onError(MMAdError error);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * adId is ignored in this stub, unlike the SDK, which loads the splash for that id.
     */
    public MMAdSplash(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    /** Shows the splash as soon as it is loaded, and takes it away after the countdown. */
    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        AdNetwork.load(context, handler, () -> {
            View ad = AdNetwork.showPlaceholder(config.splashContainer, 0xFF2E7D32);
            listener.onAdShow();
            handler.postDelayed(() -> {
                AdNetwork.removePlaceholder(ad);
                listener.onAdDismissed();
            }, AdNetwork.COUNTDOWN_MS);
        }, listener::onError);
    }
}
