/*
 * Loads, caches and shows one full-screen splash ad through the AnyThink SDK, keeping the current
 * ad and its state in static fields shared by every caller. requestSplashAd starts a load only
 * when isAdAvailable reports no fresh loaded ad; loadSplashAd builds the ad, sizes it to the
 * screen and calls loadAd. The SDK listener flips the loaded flag and reports events through
 * AdReporter. Load outcomes go to the SplashLoadCallback passed to the load call, while click,
 * show and dismiss go to the SplashCallback stored by showSplashAd. Click and show work runs on
 * the shared executor.
 */
package app.ads.scene;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ss.clean.base.BaseApplication;

import app.module.common.log.ErrorLogger;
import app.module.common.support.AdReporter;
import app.module.common.support.ExecutorProvider;
import app.module.common.util.DensityUtils;
import app.module.common.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class SplashAdManager {

    /**
     * Set true only in onAdLoaded; click, dismiss, timeout, show and no-ad errors all clear it.
     */
    private static boolean loaded;
    private static ATSplashAd splashAd;
    /**
     * Display listener stored by showSplashAd and read through getCallback by the click, show and
     * dismiss handlers, so it must be set before the ad is shown.
     */
    private static SplashCallback callback;
    /**
     * Starts at 0, so before any load the age check in isAdAvailable already exceeds the limit and
     * reports false.
     */
    private static long loadTime;

    private static ExecutorService executor;

    static {
        // Taken once at class initialisation; click and show handlers depend on it and skip their
        // work when it is null.
        executor = ExecutorProvider.getInstance().getExecutor();
    }

    public static boolean setLoaded(boolean ok) {
        loaded = ok;
        return loaded;
    }

    public static long setLoadTime(long time) {
        loadTime = time;
        return loadTime;
    }

    public static SplashCallback getCallback() {
        return callback;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Example: loaded at t, checked at t plus 31 minutes gives an age of 1,860,000 ms, which is
     * over 1,800,000, so false even if loaded is still true.
     */
    public static boolean isAdAvailable() {
        // a loaded ad counts as available for 30 minutes
        if ((System.currentTimeMillis() - loadTime) > 1800000) {
            return false;
        } else {
            return loaded;
        }
    }

    public static boolean isAdLoading() {
        // Returns false when no ad has been created yet or the SDK gives no status object.
        if (splashAd != null && splashAd.checkAdStatus() != null) {
            return splashAd.checkAdStatus().isLoading();
        } else {
            return false;
        }
    }

    /**
     * 加载开屏广告
     */
    public static void loadSplashAd(final Context context, final int scene, final String placementId, final String adType, final SplashLoadCallback callback) {
        try {
            // Each call replaces the shared splashAd, and the listener captures this call's
            // context, scene, adType and callback.
            splashAd = new ATSplashAd(context, placementId, new ATSplashAdListener() {
                @Override
                public void onAdClick(final ATAdInfo adInfo) {
                    SplashAdManager.setLoaded(false);

                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The show id doubles as a preference key, so each shown ad is
                                // reported and rewarded at most once no matter how many clicks
                                // arrive.
                                if (context != null && adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefUtils.getBoolean(context, adInfo.getShowId(), false)) {
                                    //广告上报
                                    AdReporter.reportEvent(BaseApplication.getContext(), "" + scene, "A3", "4", adInfo, adType, "YOUR_PLACEMENT_ID");
                                    //外部接口回调
                                    if (getCallback() != null) {
                                        getCallback().onAdClick(adInfo);
                                    }
                                    //添加已点击标签
                                    PrefUtils.putBoolean(context, adInfo.getShowId(), true);
                                    //奖励发放
                                    int coinNumber = PrefUtils.getInt(context, "userintegral", 0);
                                    // Adds 10 to the stored total, for example 40 becomes 50; the
                                    // read and the write are separate calls.
                                    PrefUtils.putInt(context, "userintegral", coinNumber + 10);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    // With no executor the runnable is dropped, so the click is neither reported
                    // nor rewarded.
                    if (getExecutor() != null) {
                        getExecutor().execute(r);
                    }
                }

                @Override
                public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    SplashAdManager.setLoaded(false);

                    // Unlike click and show, dismiss notifies the display listener directly on the
                    // SDK's calling thread.
                    if (getCallback() != null) {
                        getCallback().onAdDismiss(adInfo);
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    SplashAdManager.setLoaded(false);

                    //广告上报
                    AdReporter.reportEvent(BaseApplication.getContext(), "" + scene, "A4", "4", adType, "YOUR_PLACEMENT_ID");
                    //外部接口回调
                    if (callback != null) {
                        // Here callback is the SplashLoadCallback parameter of loadSplashAd, which
                        // shadows the static field, so load outcomes never reach the display
                        // listener.
                        callback.onAdTimeout();
                    }
                }

                @Override
                public void onAdLoaded(boolean isTimeout) {
                    SplashAdManager.setLoaded(true);
                    // Stamping the load time starts the 30-minute window checked by isAdAvailable.
                    SplashAdManager.setLoadTime(System.currentTimeMillis());

                    //广告上报
                    AdReporter.reportEvent(BaseApplication.getContext(), "" + scene, "A5", "4", adType, "YOUR_PLACEMENT_ID");
                    //外部接口回调
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }

                @Override
                public void onAdShow(final ATAdInfo adInfo) {
                    // Cleared before reporting so the ad being shown no longer counts as
                    // available, and the next requestSplashAd loads a new one.
                    SplashAdManager.setLoaded(false);

                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //广告上报
                                AdReporter.reportEvent(BaseApplication.getContext(), "" + scene, "A2", "4", adInfo, adType, "YOUR_PLACEMENT_ID");
                                //外部接口回调
                                if (getCallback() != null) {
                                    getCallback().onAdShow(adInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    if (getExecutor() != null) {
                        getExecutor().execute(r);
                    }
                }

                @Override
                public void onNoAdError(AdError adError) {
                    SplashAdManager.setLoaded(false);

                    //广告上报
                    AdReporter.reportError(BaseApplication.getContext(), "" + scene, "A4", "4", adError, adType, "YOUR_PLACEMENT_ID");
                    //外部接口回调
                    if (callback != null) {
                        callback.onAdError(adError);
                    }
                }
            }, 10000, "");

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            try {
                // Screen pixel size is handed to the SDK as the requested ad size.
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;
            } catch (Exception e) {
                // Fallback when reading display metrics throws: a fixed 1080 by 1920 size
                // converted from dp to pixels.
                layoutParams.width = DensityUtils.dp2px(context, 1080);
                layoutParams.height = DensityUtils.dp2px(context, 1920);
            }

            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", layoutParams.width);
            localMap.put("key_height", layoutParams.height);
            localMap.put("ad_click_confirm_status", Boolean.TRUE);
            // The extras must be set before loadAd below, so the SDK has the size when the load
            // starts.
            splashAd.setLocalExtra(localMap);

            splashAd.loadAd();
        } catch (Exception e) {
            // A failure here is only logged; splashAd may already point to the new ad even though
            // loadAd was never reached.
            ErrorLogger.logException(e, SplashAdManager.class.getSimpleName() + "-initATSplashAd");
        }
    }

    /**
     * 请求加载广告
     */
    public static void requestSplashAd(final Context context, final int scene, final String placementId, final String adType, final SplashLoadCallback callback) {
        // Does not consult isAdLoading, so a call during an unfinished load starts a second load
        // that replaces splashAd.
        if (!isAdAvailable()) {
            loadSplashAd(context, scene, placementId, adType, callback);
        }
    }

    /**
     * 展示广告
     */
    public static void showSplashAd(final Activity activity, final int scene, final FrameLayout container, final SplashCallback callback) {
        if (activity == null) {
            return;
        }

        // Stored before the readiness check, so a later ready-ad show reports to this listener
        // even if nothing is shown now.
        SplashAdManager.callback = callback;

        if (splashAd != null) {
            // When the ad is not ready nothing is shown and no callback fires, leaving the caller
            // to move on itself.
            if (splashAd.isAdReady()) {
                try {
                    splashAd.show(activity, container);
                } catch (Exception e) {
                    ErrorLogger.logException(e, SplashAdManager.class.getSimpleName() + "-showAD");
                }
            }
        }
    }
}
