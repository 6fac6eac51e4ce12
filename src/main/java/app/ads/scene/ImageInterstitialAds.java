/*
 * Wraps one SDK interstitial object for image interstitials. requestLoad builds a fresh object and
 * listener unless a recent load is still cached, and show displays the ad when the SDK reports it
 * ready. The listener records load success and load time in static fields that isCacheValid reads.
 * It reports each load, failure, show, click and video error through AdReporter, and moves show
 * and click work onto a shared executor, where shows and first clicks also add to a points counter
 * in preferences. All state is static, so there is one ad and one show callback at a time.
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

public class ImageInterstitialAds {

    /**
     * Replaced on every initAndLoad; isLoading and show act on whichever object the latest load
     * created.
     */
    private static ATInterstitial interstitialAd;
    /**
     * Set by show and read when events arrive. Events therefore reach the callback of the most
     * recent show call, not the one current when the load began.
     */
    private static InterstitialShowCallback showCallback;
    /**
     * Cleared on load failure, show, click and close, so an ad that has been shown no longer
     * counts as cached.
     */
    private static boolean loaded;
    private static long loadTime;

    /**
     * Returns its argument so the call can be used inline. The listener calls these setters from
     * SDK callbacks.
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
     * Taken once when the class initialises. If the provider returns null, show and click work is
     * dropped without a report.
     */
    private static ExecutorService executor = ExecutorProvider.getInstance().getExecutor();

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Valid means loaded within the last 1,800,000 ms (30 × 60 × 1000, thirty minutes) and not
     * cleared since. Before the first load, loadTime is 0, so the age is the whole epoch time and
     * the result is false. A load at time T stays valid through T + 30 minutes; after that the
     * result is false even if loaded is still true.
     */
    public static boolean isCacheValid() {
        if ((System.currentTimeMillis() - loadTime) > 30 * 60 * 1000) {
            return false;
        } else {
            return loaded;
        }
    }

    /**
     * Asks the SDK status for an in-flight request. Returns false if no object exists yet or no
     * status is returned.
     */
    public static boolean isLoading() {
        if (interstitialAd != null && interstitialAd.checkAdStatus() != null) {
            return interstitialAd.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Creates a new SDK object each time and drops any earlier one, so a reload discards the
     * previous ad. An exception during setup or the load call is logged and swallowed, and the
     * callback is then never called.
     */
    private static void initAndLoad(final Activity activity, final int sceneType, String codeId, final String adType, final InterstitialLoadCallback callback) {
        try {
            interstitialAd = new ATInterstitial(activity, codeId);
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // Records success and its time, then reports with code A5. The fourth argument
                    // is "4" for scene 0 and "3" for any other scene; every report in this class
                    // uses the same split.
                    setLoaded(true);
                    setLoadTime(System.currentTimeMillis());
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportLoaded(BaseApplication.getContext(), sceneType + "", "A5", "4", adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdReporter.reportLoaded(BaseApplication.getContext(), sceneType + "", "A5", "3", adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }
                    // The load callback is optional. With a null callback the state is still
                    // stored and the report still sent.
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // Failure clears loaded but keeps loadTime, so isCacheValid returns false and
                    // the next requestLoad retries.
                    setLoaded(false);
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A4", "3", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoadFail(adError);
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    // The cached state is cleared at once on the SDK callback. Reporting and
                    // points run later on the executor.
                    setLoaded(false);
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The show id is the key of a stored preference flag. Clicks
                                // without an id are neither reported nor rewarded.
                                if (entity != null && !TextUtils.isEmpty(entity.getShowId())) {
                                    // Only the first click per show id passes. The flag is written
                                    // after the report and callback, so a later click with the
                                    // same id finds it true and does nothing.
                                    if (!PrefUtils.getBoolean(BaseApplication.getContext(), entity.getShowId(), false)) {
                                        //长期统计-上报
                                        if (sceneType == 0) {
                                            AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A3", "4", entity, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                        } else {
                                            AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A3", "3", entity, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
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
                                e.printStackTrace();
                            }
                        }
                    };
                    // Without an executor, the click goes unreported and unrewarded.
                    if (getExecutor() != null) {
                        getExecutor().execute(task);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    // Close also clears loaded. It then calls the show callback directly on the
                    // SDK callback rather than through the executor.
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

                // Video errors are only reported, with code A6; loaded is left as it was.
                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A6", "4", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdReporter.reportError(BaseApplication.getContext(), sceneType + "", "A6", "3", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }
                }

                @Override
                public void onInterstitialAdShow(final ATAdInfo entity) {
                    // Clearing loaded here makes isCacheValid false, so the next requestLoad
                    // fetches a fresh ad.
                    setLoaded(false);
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the click path, there is no show-id check. Each show event
                            // reports and adds 5 points, and a null entity is passed on as it is.
                            try {
                                //长期统计-上报
                                if (sceneType == 0) {
                                    AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A2", "4", entity, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                } else {
                                    AdReporter.reportEvent(BaseApplication.getContext(), sceneType + "", "A2", "3", entity, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                }
                                if (getShowCallback() != null) {
                                    getShowCallback().onShow(entity);
                                }
                                //显示广告,积点+5
                                int userIntegral = PrefUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                                PrefUtils.putInt(BaseApplication.getContext(), "userintegral", userIntegral + 5);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    if (getExecutor() != null) {
                        getExecutor().execute(task);
                    }
                }
            });
            // The load starts only after the listener is attached, so every load result reaches
            // it.
            interstitialAd.load();
        } catch (Exception e) {
            ErrorLogger.logException(e, ImageInterstitialAds.class.getSimpleName() + "-initInterstitialAD");
        }
    }

    /**
     * Skips the load while a cached ad is valid; in that case the callback is not called.
     */
    public static void requestLoad(Activity activity, int sceneType, String codeId, String adType, InterstitialLoadCallback callback) {
        if (!isCacheValid()) {
            initAndLoad(activity, sceneType, codeId, adType, callback);
        }
    }

    /**
     * A null activity does nothing and leaves the previous callback in place. Otherwise the
     * callback is stored before the ready check, so it becomes the event target even when nothing
     * is shown.
     */
    public static void show(Activity activity, int sceneType, InterstitialShowCallback callback) {
        if (activity != null) {
            showCallback = callback;
            if (interstitialAd != null) {
                try {
                    // The SDK's own readiness decides here, not isCacheValid. An ad older than 30
                    // minutes can still be shown if the SDK reports it ready.
                    if (interstitialAd.isAdReady()) {
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, ImageInterstitialAds.class.getSimpleName() + "-showAD");
                }
            }
        }
    }

}
