/*
 * Connects a Cocos2d-x JavaScript game to a mediation ad SDK. Static methods called from JS post
 * work to the UI thread, where they create ad workers and load and show banner, splash,
 * interstitial and reward-video ads. Results go back to JS as callback strings evaluated on the GL
 * thread. All state is static and shared: the Context stored by init, workers created lazily, and
 * the ads currently loaded. init must run first with a Context that is a Cocos2dxActivity, because
 * every method casts curContext.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.yqwl.idiomhouse.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MySDKHelper {
    /**
     * The app credentials are only handed out by the getters below; no other method in this class
     * reads them.
     */
    private static String gameAppId = "YOUR_GAME_APP_ID";
    private static String gameAppKey = "YOUR_GAME_APP_KEY";
    private static String gameAppSecret = "";

    private static Context curContext = null;
    /**
     * Any non-zero value enables logging in doPrint; it starts at 1, so output stays on until
     * setDebug(0) is called.
     */
    private static int nDebugState = 1;

    /**
     * Each worker is built from one of these slot ids, for example handleBannerAd creates its
     * MMAdBanner from bannerId, whatever _id the caller passes.
     */
    private static String bannerId = "YOUR_BANNER_AD_ID";
    private static String splashId = "YOUR_SPLASH_AD_ID";
    private static String interId = "YOUR_INTERSTITIAL_AD_ID";
    private static String videoId = "YOUR_VIDEO_AD_ID";

    public static String getGameAppId() {
        return gameAppId;
    }

    public static String getGameAppKey() {
        return gameAppKey;
    }

    public static String getGameAppSecret() {
        return gameAppSecret;
    }

    /**
     * Must run before any other method, since each later call casts curContext. new Handler()
     * binds to the calling thread's Looper, so the caller needs one, normally the UI thread. After
     * 100 ms a type-3 reward-video load starts, so an ad may be ready before the game first asks.
     */
    public static void init(Context _context) {
        curContext = _context;

        new Handler().postDelayed(new Runnable(){
            public void run() {
                //execute the task
                handleVideoAd(3, videoId, 1);
            }
        }, 100);
    }

    /**
     * Views and SDK objects are cached across calls; null means not yet created, or dropped after
     * an error, close or destroy.
     */
    private static ViewGroup bannerGroup;
    private static MMAdBanner bannerAdWorker;
    private static ViewGroup splashGroup;
    private static MMAdSplash splashAdWorker;
    private static MMAdFullScreenInterstitial intersAdWorker;
    private static MMFullScreenInterstitialAd intersAd;
    /**
     * Inner layout that checkOtherView attached; once non-null, the overlay is never added again.
     */
    private static ViewGroup otherView;

    private static MMAdRewardVideo videoAdWorker;
    /**
     * Last successfully loaded reward video; null means nothing is playable, which case 1 reports
     * as -2 and case 2 as -1.
     */
    private static MMRewardVideoAd videoAd;
    /**
     * Becomes true only on video completion and is reset before each show and after each close, so
     * a skip or error ends in -2.
     */
    private static boolean bCanVideoReward = false;

    //activity
    public static Activity getCurActivity() {
        // A Context that is not an Activity makes this cast throw ClassCastException.
        return (Activity) curContext;
    }

    //调试输出
    public static void setDebug(int _state) {
        nDebugState = _state;
    }
    public static void doPrint(String msg) {
        // Any state other than 0, including negatives, logs under tag JS; concatenating with an
        // empty string prints null for a null msg instead of throwing.
        if (nDebugState == 0) return;
        Log.i("JS", "" + msg);
    }

    /**
     * Releases only the banner worker and the loaded interstitial; the video, splash and
     * interstitial workers keep their references.
     */
    public static void doDestroy() {
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
            bannerAdWorker = null;
        }
        if (intersAd != null) {
            intersAd.onDestroy();
            intersAd = null;
        }
    }

    //平台
    public static String getPlatformStr() {
        // Fixed platform tag sent to JS inside doJsInitCallback.
        return "xiaomi";
    }



    //广告(1视频2初始化+结果3初始化+加载)
    public static void handleVideoAd(final int _type, String _id, int _param) {
        ((Activity) curContext).runOnUiThread(new Runnable() {
            public void run() {
                // Type 1 plays, 2 reports readiness and starts a load when none is held, 3 creates
                // the worker if needed and loads; other values do nothing. The work is queued on
                // the UI thread, so it does not happen during the caller's own call.
                switch (_type) {
                    case 1: { //1播放
                        if (videoAd == null) {
                            callbackVideoState(-2);
                        } else {
                            // Cleared before showing, so a completion from an earlier play cannot
                            // grant this one.
                            bCanVideoReward = false;
                            // A new listener is set on every play; only error, completion, skip
                            // and close change state.
                            videoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                                @Override
                                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                                }
                                @Override
                                public void onAdClicked(MMRewardVideoAd ad) {
                                }
                                @Override
                                public void onAdShown(MMRewardVideoAd ad) {
                                }
                                @Override
                                public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                                    bCanVideoReward = false;
                                }
                                @Override
                                public void onAdVideoComplete(MMRewardVideoAd ad) {
                                    bCanVideoReward = true;
                                }
                                @Override
                                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                                    bCanVideoReward = false;
                                }
                                @Override
                                public void onAdClosed(MMRewardVideoAd ad) {
                                    // Example: the video plays to the end, onAdVideoComplete sets
                                    // true, and close sends 2; skipped partway, the flag stays
                                    // false and close sends -2.
                                    if (bCanVideoReward) {
                                        callbackVideoState(2);
                                    } else {
                                        callbackVideoState(-2);
                                    }
                                    bCanVideoReward = false;
                                    // The closed ad is dropped, so plays and ready checks report
                                    // no ad until the next load, started here, answers.
                                    videoAd = null;
                                    // handleVideoAd posts a new runnable, so this reload starts
                                    // after the close callback returns.
                                    handleVideoAd(3, videoId, 1);
                                }
                            });
                            // showAd sends nothing to JS itself; the result arrives only through
                            // onAdClosed.
                            videoAd.showAd((Activity) curContext);
                        }
                        break;
                    }
                    case 2: { //2初始化+结果
                        // Example: a call before the preload finishes sends -1 and starts another
                        // load; a call after onRewardVideoAdLoaded sends 1. Repeated calls while
                        // loading each start a load.
                        if (videoAd == null) {
                            callbackVideoState(-1);
                            handleVideoAd(3, videoId, 1);
                        } else {
                            callbackVideoState(1);
                        }
                        break;
                    }
                    case 3: { //3初始化+加载
                        // The worker is created once and reused for every load; only videoAd
                        // changes between plays.
                        if (videoAdWorker == null) {
                            videoAdWorker = new MMAdRewardVideo(curContext, videoId);
                            videoAdWorker.onCreate();
                        }

                        // A new config is built for each load with fixed values: 1080x1920 images
                        // and a reward count of 5.
                        MMAdConfig adConfig = new MMAdConfig();
                        adConfig.imageWidth = 1080;
                        adConfig.imageHeight = 1920;
                        adConfig.rewardCount = 5;
                        adConfig.rewardName = "金币";
                        adConfig.userId = "test1234";
                        adConfig.setRewardVideoActivity((Activity) curContext);
                        // Load results only update videoAd; JS learns of them through later type-1
                        // or type-2 calls, never from here.
                        videoAdWorker.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                            @Override
                            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                                videoAd = ad;
                            }
                            @Override
                            public void onRewardVideoAdLoadError(MMAdError error) {
                                // After a failed load, readiness checks send -1 and trigger a
                                // retry.
                                videoAd = null;
                            }
                        });
                        break;
                    }
                }
            }
        });
    }
    /**
     * Builds, for example, doJsInitCallback(1,'xiaomi') and evaluates it on the GL thread, where
     * the JS engine runs.
     */
    public static void callbackInitState(final int _state) {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("doJsInitCallback(" + _state + ",'" + MySDKHelper.getPlatformStr() + "')");
            }
        });
    }
    /**
     * Codes sent by handleVideoAd: 1 ready, -1 not ready, 2 rewarded close, -2 no ad or unrewarded
     * close; state 2 evaluates doJsVideoCallback(2).
     */
    public static void callbackVideoState(final int _state) {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("doJsVideoCallback(" + _state + ")");
            }
        });
    }



    /**
     * Type 0 hides the banner and 1 shows it. Hiding keeps the worker and its ad, so a later show
     * reuses them without loading again.
     */
    public static void handleBannerAd(final int _type, String _id) {
        ((Activity) curContext).runOnUiThread(new Runnable() {
            public void run() {
                switch (_type) {
                    case 0: {
                        // INVISIBLE keeps the container's layout space, so the game view does not
                        // shift when the banner hides.
                        if (bannerGroup != null) bannerGroup.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case 1: {
                        // checkOtherView also sets bannerGroup when it first builds the overlay,
                        // so the lookup below only runs if that field is still null.
                        checkOtherView();

                        if (bannerGroup == null) {
                            bannerGroup = otherView.findViewById(R.id.mybanner);
                        }
                        // A worker exists while a banner is loaded or loading; onError destroys
                        // and nulls it, so the next show call loads again.
                        if (bannerAdWorker == null) {
                            bannerAdWorker = new MMAdBanner(curContext, bannerId);
                            bannerAdWorker.onCreate();

                            MMAdConfig adConfig = new MMAdConfig();
                            adConfig.supportDeeplink = true;
                            adConfig.imageWidth = 640;
                            adConfig.imageHeight = 320;
                            // The banner view is sized 600x90 inside the container.
                            adConfig.viewWidth = 600;
                            adConfig.viewHeight = 90;
                            adConfig.setBannerContainer(bannerGroup);
                            adConfig.setBannerActivity((Activity) curContext);
                            bannerAdWorker.loadAndShow(adConfig, new MMAdBanner.BannerAdInteractionListener() {
                                @Override
                                public void onError(MMAdError error) {
                                    bannerAdWorker.destroy();
                                    bannerAdWorker = null;
                                }
                                @Override
                                public void onAdLoad() {
                                }
                                @Override
                                public void onAdShow() {
                                }
                                @Override
                                public void onAdClicked() {
                                }
                                @Override
                                public void onAdDismissed() {
                                }
                            });
                        }

                        // Made visible at once, including on the first call while loadAndShow is
                        // still pending.
                        bannerGroup.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });
    }
    /**
     * Type 0 drops the worker reference; type 1 loads a fresh interstitial and shows it as soon as
     * it loads.
     */
    public static void handleInterstitialAd(final int _type, String _id) {
        ((Activity) curContext).runOnUiThread(new Runnable() {
            public void run() {
                switch (_type) {
                    case 0: {
                        if (intersAdWorker != null) {
                            intersAdWorker = null;
                        }
                        break;
                    }
                    case 1: {
                        if (intersAdWorker == null) {
                            intersAdWorker = new MMAdFullScreenInterstitial(curContext, interId);
                            intersAdWorker.onCreate();
                        }

                        // Any previous ad is destroyed before a new load, so at most one loaded
                        // interstitial is held here.
                        if (intersAd != null) {
                            intersAd.onDestroy();
                            intersAd = null;
                        }

                        MMAdConfig adConfig = new MMAdConfig();
                        adConfig.supportDeeplink = true;
                        adConfig.setInsertActivity((Activity) curContext);
                        // A load error leaves intersAd null and sends nothing to JS.
                        intersAdWorker.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                            @Override
                            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                            }
                            @Override
                            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                                intersAd = ad;
                                intersAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                                    @Override
                                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String msg)
                                    {
                                        // Clearing the field on render failure or close means
                                        // doDestroy and the next load skip an ad that has already
                                        // ended.
                                        intersAd = null;
                                    }
                                    @Override
                                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                                    }
                                    @Override
                                    public void onAdClicked(MMFullScreenInterstitialAd ad) {
                                    }
                                    @Override
                                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                                        intersAd = null;
                                    }
                                    @Override
                                    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                                    }
                                    @Override
                                    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                                    }
                                });
                                // Shown directly from the load callback, so an interstitial needs
                                // no separate show call.
                                intersAd.showAd((Activity) curContext);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }
    public static void doSDKLogin() {
        ((Activity) curContext).runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }
    /**
     * Example: a result of it's a\b becomes it\'s a\\b, giving doJsLoginCallback(0,'it\'s a\\b').
     * Backslashes are doubled first so the backslashes added before quotes are not doubled again.
     * A null _result becomes the literal text null inside the quotes.
     */
    public static void callbackLoginState(final int _state, final String _result) {
        // escape the result so it stays a single JS string literal
        final String safeResult = _result == null ? null : _result.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("doJsLoginCallback(" + _state + ",'" + safeResult + "')");
            }
        });
    }
    public static void handleFillRealName() {
        ((Activity) curContext).runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }
    /**
     * The int is sent inside quotes, so JS receives it as a string, for example
     * doJsRealNameCallback('1').
     */
    public static void callbackFillRealName(final int _result) {
        ((Cocos2dxActivity) curContext).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("doJsRealNameCallback('" + _result + "')");
            }
        });
    }
    /**
     * Each call starts a new splash load into the shared overlay container, with splashAdTimeOut
     * 20. The listener events change no state and send nothing to JS.
     */
    public static void handleScreenAd() {
        ((Activity) curContext).runOnUiThread(new Runnable() {
            public void run() {
                if (splashAdWorker == null) {
                    splashAdWorker = new MMAdSplash(curContext, splashId);
                    splashAdWorker.onCreate();
                }

                MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 1080;
                adConfig.imageHeight = 1920;
                adConfig.splashAdTimeOut = 20;
                adConfig.setSplashActivity((Activity) curContext);

                checkOtherView();
                // Looked up once and cached; checkOtherView above makes sure otherView is non-null
                // first.
                if (splashGroup == null) {
                    splashGroup = otherView.findViewById(R.id.mysplash);
                }
                adConfig.setSplashContainer(splashGroup);
                adConfig.sloganColor = 1;
                splashAdWorker.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    @Override
                    public void onAdSkip() {
                    }
                    @Override
                    public void onAdClicked() {
                    }
                    @Override
                    public void onAdDismissed() {
                    }
                    @Override
                    public void onError(MMAdError error) {
                    }
                });
            }
        });
    }

    // Adds the ad container layout on top of the activity content once
    private static void checkOtherView() {
        // Wraps the inflated layout in a full-screen LinearLayout added over the activity content.
        // otherView keeps the inner layout, so later findViewById calls search the banner and
        // splash containers.
        if (otherView == null) {
            LinearLayout _otherView = new LinearLayout(getCurActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            _otherView.setLayoutParams(lp);
            LayoutInflater inflater = (LayoutInflater) getCurActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and then added explicitly; the cast needs the
            // layout's root to be a RelativeLayout.
            ViewGroup webViewLayout = (RelativeLayout) inflater.inflate(R.layout.webview_layout, _otherView, false);
            _otherView.addView(webViewLayout);
            // Fills bannerGroup right away, so handleBannerAd need not look it up again.
            bannerGroup = webViewLayout.findViewById(R.id.mybanner);
            _otherView.bringToFront();
            getCurActivity().addContentView(_otherView, lp);
            // Assigned last, and later calls skip this block.
            otherView = webViewLayout;
        }
    }
}
