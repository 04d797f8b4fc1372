/*
 * Shared by every test: start drives AppActivity through a real lifecycle, after advances the main
 * looper's clock, and js, ads and logs return what was logged under a tag, which is how tests see
 * script calls and ad events. network sets or clears the active network that AdNetwork.load
 * checks, so a test decides whether the next load succeeds or fails.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xiaomi.ad.mediation.AdNetwork;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the game as Android does and reads what reaches its scripts and the ad network. */
final class Game {
    private Game() {
    }

    static ActivityController<AppActivity> start() {
        // setup runs create, start, postCreate, resume and visible, so MySDKHelper.init has run
        // before this returns.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs the main looper, where the stand-ins queue the GL thread's work, ms forward. */
    static void after(long ms) {
        // idleFor moves the paused looper's clock ms forward and runs every task due by then:
        // after(0) runs only what is already due, after(COUNTDOWN_MS) also the delayed
        // completions.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The scripts that the game's JS has been given to evaluate. */
    static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** What the ad network stand-in has shown and played. */
    static List<String> ads() {
        return logs(AdNetwork.TAG);
    }

    static List<String> logs(String tag) {
        // Each list holds every message logged under the tag since the test began, in order.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static void network(Activity activity, boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AdNetwork.load fail; the connected wifi info makes
        // isConnected true, so loads succeed.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
