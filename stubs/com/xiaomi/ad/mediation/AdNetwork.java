// Stand-in for the ad network behind the Xiaomi mediation ad SDK (stubs/, not part of the SDK's API).
// Its one rule: a load succeeds when the device has an active network connection. Ads are plain
// placeholders, and each answer comes on the main looper.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdNetwork {
    public static final String TAG = "AdNetwork";
    /** How long a full-screen ad plays and a splash stays, in milliseconds. */
    public static final long COUNTDOWN_MS = 3000;

    private AdNetwork() {
    }

    /** Answers a load through handler: loaded with a connection, else failed with an MMAdError. */
    public static void load(Context context, Handler handler, Runnable loaded, Consumer<MMAdError> failed) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            handler.post(loaded);
        } else {
            handler.post(() -> failed.accept(new MMAdError("no network connection")));
        }
    }

    /** Puts a solid-coloured placeholder with the word AD into container. */
    public static View showPlaceholder(ViewGroup container, int color) {
        TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, "placeholder shown in " + name(container));
        return ad;
    }

    public static void removePlaceholder(View ad) {
        ViewGroup container = (ViewGroup) ad.getParent();
        if (container != null) {
            container.removeView(ad);
            Log.i(TAG, "placeholder removed from " + name(container));
        }
    }

    /** Plays a full-screen ad: shown at once, completed after the countdown. */
    public static void play(Handler handler, String kind, Runnable shown, Runnable completed) {
        Log.i(TAG, kind + " shown");
        shown.run();
        handler.postDelayed(() -> {
            Log.i(TAG, kind + " completed");
            completed.run();
        }, COUNTDOWN_MS);
    }

    private static String name(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
