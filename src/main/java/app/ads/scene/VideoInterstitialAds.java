/*
 * Wraps one SDK interstitial object for video interstitials. requestLoad builds a fresh object and
 * listener unless a recent load is still cached, and show displays the ad when the SDK reports it
 * ready. The listener stores load success and time in static fields for isCacheValid, and reports
 * load, failure, show, click and video-error events through AdReporter. Show and click work runs
 * on a shared executor that also adds points, and failures in that work are logged through
 * ErrorLogger. All state is static, so only the latest ad and the latest show callback are active.
 */
package app.ads.scene;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.ss.clean.base.BaseApplication;

import app.module.common.log.ErrorLogger;
import app.module.common.support.AdReporter;
import app.module.common.support.ExecutorProvider;
import app.module.common.util.PrefUtils;

import java.util.concurrent.ExecutorService;

public class VideoInterstitialAds {

    /**
     * Replaced on each initAndLoad; earlier objects are no longer reachable from here.
     */
    private static ATInterstitial interstitialAd;
    /**
     * Written by show and read at event time, so events go to the most recent show call's
     * callback.
     */
    private static InterstitialShowCallback showCallback;
    /**
     * Set only on load success. Load failure, show, click and close all clear it.
     */
    private static boolean loaded;
    private static long loadTime;

    /**
     * Returns its argument, letting the listener set and use the value in one step.
     */
    public static boolean setLoaded(boolean ok) {
        loaded = ok;
        return ok;
    }

    public static long setLoadTime(long time) {
        loadTime = time;
        return time;
    }

    public static InterstitialShowCallback getShowCallback() {
        return showCallback;
    }

    /**
     * Taken once when the class initialises. A null executor means show and click tasks are never
     * run.
     */
    private static ExecutorService executor = ExecutorProvider.getInstance().getExecutor();

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * True only within 1,800,000 ms (thirty minutes) of the last successful load and while loaded
     * is still set. With loadTime still 0 before any load, the age is enormous and the result is
     * false.
     */
    public static boolean isCacheValid() {
        if ((System.currentTimeMillis() - loadTime) > 30 * 60 * 1000) {
            return false;
        } else {
            return loaded;
        }
    }

    /**
     * Reports whether the latest SDK object has a request in flight; false before any load or when
     * no status is returned.
     */
    public static boolean isLoading() {
        if (interstitialAd != null && interstitialAd.checkAdStatus() != null) {
            return interstitialAd.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Each call starts over with a new SDK object and listener. Setup or load exceptions are
     * logged, and the load callback is then not called.
     */
    private static void initAndLoad(final Activity activity, final int sceneType, String codeId, final String adType, final InterstitialLoadCallback callback) {
        try {
            interstitialAd = new ATInterstitial(activity, codeId);
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // On success, records the flag and time, reports with code A5 ("4" for scene
                    // 0, "3" for other scenes), then calls the optional callback.
                    setLoaded(true);
                    setLoadTime(System.currentTimeMillis());
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportLoaded(BaseApplication.getContext(), sceneType + "", "A5", "4", adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdReporter.reportLoaded(BaseApplication.getContext(), sceneType + "", "A5", "3", adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // Only loaded is reset, so isCacheValid turns false and the next requestLoad
                    // tries again.
                    setLoaded(false);
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A4", "3", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoadFail(adError);
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    // A click clears the cache flag immediately; reporting, the callback and
                    // points follow on the executor.
                    setLoaded(false);
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Clicks without ad info or a show id are ignored entirely.
                                if (entity != null && !TextUtils.isEmpty(entity.getShowId())) {
                                    // The stored flag is keyed by show id. The first click sets it
                                    // after reporting, so repeat clicks on the same show id change
                                    // nothing.
                                    if (!PrefUtils.getBoolean(BaseApplication.getContext(), entity.getShowId(), false)) {
                                        //长期统计-上报
                                        if (sceneType == 0) {
                                            AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A3", "4", entity, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                        } else {
                                            AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A3", "3", entity, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                        }
                                        if (getShowCallback() != null) {
                                            getShowCallback().onClick(entity);
                                        }
                                        //设置点击标识,避免多次点击
                                        PrefUtils.putBoolean(BaseApplication.getContext(), entity.getShowId(), true);
                                        //点击广告,积点+15
                                        int userIntegral = PrefUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                                        // A stored total of 20 becomes 35 after this write.
                                        PrefUtils.putInt(BaseApplication.getContext(), "userintegral", userIntegral + 15);
                                    }
                                }
                            } catch (Exception e) {
                                // Failures in the click task are logged through ErrorLogger rather
                                // than only printed.
                                ErrorLogger.logException(e, VideoInterstitialAds.class.getSimpleName() + "-onInterstitialAdClicked");
                            }
                        }
                    };
                    // With no executor, the click task is discarded.
                    if (getExecutor() != null) {
                        getExecutor().execute(task);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    // Close clears loaded and calls the show callback directly on the SDK
                    // callback.
                    setLoaded(false);
                    if (getShowCallback() != null) {
                        getShowCallback().onClose(entity);
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                }

                // Video playback errors are reported with code A6 and change no state.
                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A6", "4", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A6", "3", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                }

                @Override
                public void onInterstitialAdShow(final ATAdInfo entity) {
                    // Showing clears loaded, so the ad no longer counts as cached and the next
                    // requestLoad fetches a new one.
                    setLoaded(false);
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A show event without ad info is skipped: no report, no callback
                                // and no points. Any show with info adds 5 points every time.
                                if (entity != null) {
                                    //长期统计-上报
                                    if (sceneType == 0) {
                                        AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A2", "4", entity, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                    } else {
                                        AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A2", "3", entity, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                    }
                                    if (getShowCallback() != null) {
                                        getShowCallback().onShow(entity);
                                    }
                                    //显示广告,积点+5
                                    int userIntegral = PrefUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                                    // A stored total of 20 becomes 25 after this write.
                                    PrefUtils.putInt(BaseApplication.getContext(), "userintegral", userIntegral + 5);
                                }
                            } catch (Exception e) {
                                ErrorLogger.logException(e, VideoInterstitialAds.class.getSimpleName() + "-onInterstitialAdShow");
                            }
                        }
                    };
                    if (getExecutor() != null) {
                        getExecutor().execute(task);
                    }
                }
            });
            // The load is called only after the listener is set, so the listener receives the
            // outcome.
            interstitialAd.load();
        } catch (Exception e) {
            ErrorLogger.logException(e, VideoInterstitialAds.class.getSimpleName() + "-initInterstitialAD");
        }
    }

    /**
     * A still-valid cached ad makes this a no-op, and the callback is not called.
     */
    public static void requestLoad(Activity activity, int sceneType, String codeId, String adType, InterstitialLoadCallback callback) {
        if (!isCacheValid()) {
            initAndLoad(activity, sceneType, codeId, adType, callback);
        }
    }

    /**
     * A null activity returns at once and keeps the old callback. Otherwise the callback is
     * replaced even when no ad is ready.
     */
    public static void show(Activity activity, int sceneType, InterstitialShowCallback callback) {
        if (activity != null) {
            showCallback = callback;
            if (interstitialAd != null) {
                try {
                    // The show depends on the SDK's readiness rather than the thirty-minute
                    // window, so an older ad the SDK still holds can be shown.
                    if (interstitialAd.isAdReady()) {
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, VideoInterstitialAds.class.getSimpleName() + "-showAD");
                }
            }
        }
    }

}
