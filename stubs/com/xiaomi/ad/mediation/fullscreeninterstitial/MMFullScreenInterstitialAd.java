// Stand-in for the Xiaomi mediation ad SDK's loaded interstitial (stubs/, not the SDK).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.AdNetwork;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String msg);
        void onAdShown(MMFullScreenInterstitialAd ad);
        void onAdClicked(MMFullScreenInterstitialAd ad);
        void onAdClosed(MMFullScreenInterstitialAd ad);
        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        AdNetwork.play(handler, "interstitial", () -> listener.onAdShown(this), () -> {
            listener.onAdVideoComplete(this);
            listener.onAdClosed(this);
        });
    }

    /** Ends the ad: if it is still playing, it never completes or closes. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
