/*
 * Loads one native ad at a time and renders it into a reused ad view. A load builds a close
 * button, a render template and an SDK loader sized to the screen width and a 360 dp height, and
 * the loader's listener records load success and time for isCacheValid. A show takes the loader's
 * ad, moves the shared ad view into the caller's container, destroys the previous ad and renders
 * the new one with the close button on top. Impression and click events run as tasks on a shared
 * executor; they report, notify the caller and, for first clicks, add points.
 */
package app.ads.scene;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.ss.clean.R;

import app.module.common.log.ErrorLogger;
import app.module.common.support.AdReporter;
import app.module.common.support.ExecutorProvider;
import app.module.common.util.DensityUtils;
import app.module.common.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class NativeAds {

    /**
     * Recreated on each load and used by the next show.
     */
    private static NativeAdTemplate template;
    private static ImageView closeView;
    /**
     * Created on the first load and then kept, so it is moved between containers rather than
     * rebuilt.
     */
    private static ATNativeAdView adView;
    /**
     * The ad currently attached to adView; it is destroyed when a newer ad is shown.
     */
    private static NativeAd currentAd;
    private static ATNative nativeLoader;
    /**
     * In pixels: 360 dp converted with the load context. It is used as both the request height and
     * the container height.
     */
    private static int defaultHeight;
    private static int screenWidth;
    private static int adHeight;
    /**
     * Unlike in the interstitial managers, only a failed load clears this; showing or clicking
     * leaves it set.
     */
    private static boolean loaded;
    private static long loadTime;

    public static boolean setLoaded(boolean ok) {
        loaded = ok;
        return ok;
    }

    private static ExecutorService executor = ExecutorProvider.getInstance().getExecutor();

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static long setLoadTime(long time) {
        loadTime = time;
        return time;
    }

    /**
     * Uses the same thirty-minute window as the interstitials. A load at time T counts as cached
     * until T + 1,800,000 ms unless a load has failed since. Before any load, loadTime is 0 and
     * the result is false.
     */
    public static boolean isCacheValid() {
        if ((System.currentTimeMillis() - loadTime) > 30 * 60 * 1000) {
            return false;
        } else {
            return loaded;
        }
    }

    /**
     * Reads the status of the latest loader; returns false before any load.
     */
    public static boolean isLoading() {
        if (nativeLoader != null && nativeLoader.checkAdStatus() != null) {
            return nativeLoader.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Builds a 30 dp square button with 5 dp padding. It is a new ImageView each time, so it has
     * no parent until a show attaches it.
     */
    private static void initCloseView(Context context) {
        try {
            //设置关闭图标
            closeView = new ImageView(context);
            closeView.setImageResource(R.drawable.ad_close);
            int padding = DensityUtils.dp2px(context, 5f);
            closeView.setPadding(padding, padding, padding, padding);
            int size = DensityUtils.dp2px(context, 30f);
            int margin = DensityUtils.dp2px(context, 2f);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size);
            closeParams.topMargin = margin;
            closeParams.rightMargin = margin;
            // Puts the button in the top-right corner, inset by 2dp.
            closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeView.setLayoutParams(closeParams);
        } catch (Exception e) {
            ErrorLogger.logException(e, NativeAds.class.getSimpleName() + "-initCloseView");
        }
    }

    /**
     * Builds the close view and template before the loader, so a show after this load has both. An
     * exception is logged, and the callback is then not called.
     */
    private static void loadNativeAd(final Context context, final int sceneType, String codeId, final String adType, final NativeLoadCallback callback) {
        initCloseView(context);
        try {
            template = new NativeAdTemplate(context);
            template.setCloseView(closeView);
            nativeLoader = new ATNative(context, codeId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // On success, stores the flag and time, reports with code A5 (fourth argument
                    // "4" for scene 0, "3" otherwise), then calls the optional callback.
                    setLoaded(true);
                    setLoadTime(System.currentTimeMillis());
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportLoaded(context, sceneType + "", "A5", "4", adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdReporter.reportLoaded(context, sceneType + "", "A5", "3", adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    // Failure clears loaded so the next requestLoad retries; loadTime is left as
                    // it was.
                    setLoaded(false);
                    //长期统计-上报
                    if (sceneType == 0) {
                        AdReporter.reportError(context, sceneType + "", "A4", "4", adError, adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdReporter.reportError(context, sceneType + "", "A4", "3", adError, adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoadFail(adError);
                    }
                }
            });

            // Only the first load creates the ad view, with that call's context.
            if (adView == null) {
                adView = new ATNativeAdView(context);
            }
            defaultHeight = DensityUtils.dp2px(context, 360.0f);
            try {
                // If display metrics cannot be read, the width falls back to 1080 dp converted to
                // pixels.
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
            } catch (Exception e) {
                screenWidth = DensityUtils.dp2px(context, 1080f);
            }
            // The height is fixed at the default. Both sizes go to the SDK as local extras under
            // key_width and key_height.
            adHeight = defaultHeight;
            Map<String, Object> mapExtra = new HashMap<String, Object>();
            mapExtra.put("key_width", screenWidth);
            mapExtra.put("key_height", adHeight);
            nativeLoader.setLocalExtra(mapExtra);
            // The request is made last, once the listener and size extras are in place.
            nativeLoader.makeAdRequest();
        } catch (Exception e) {
            ErrorLogger.logException(e, NativeAds.class.getSimpleName() + "-initNativeAd");
        }
    }

    /**
     * While the cached ad is still valid, nothing is loaded and the callback is not called.
     */
    public static void requestLoad(Context context, int sceneType, String codeId, String adType, NativeLoadCallback callback) {
        if (!isCacheValid()) {
            loadNativeAd(context, sceneType, codeId, adType, callback);
        }
    }

    /**
     * Does nothing if no loader exists or it returns no ad. Otherwise it detaches and empties the
     * ad view and adds it to frameLayout at screen width × defaultHeight. The new ad then replaces
     * and destroys the previous one, receives its listeners, and is rendered with the close
     * button. Errors anywhere are logged and the show is abandoned.
     */
    public static void showNativeAd(final Context context, final int sceneType, final FrameLayout frameLayout, final String adType, final NativeShowCallback callback) {
        try {
            if (nativeLoader != null) {
                final NativeAd nativeAd = nativeLoader.getNativeAd();
                if (nativeAd != null) {
                    if (adView != null) {
                        // Emptying first also detaches the close button from a previous show.
                        // Adding it again below therefore does not throw for a child that already
                        // has a parent.
                        adView.removeAllViews();
                        // A view can have only one parent, so an attached ad view is removed from
                        // its old container before it joins the new one.
                        if (adView.getParent() == null) {
                            try {
                                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                                // If the metrics lookup fails, the width falls back to 1080 dp in
                                // pixels. The height always uses defaultHeight from the last load.
                                frameLayout.addView(adView, new FrameLayout.LayoutParams(dm.widthPixels, defaultHeight));
                            } catch (Exception e) {
                                frameLayout.addView(adView, new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 1080f), defaultHeight));
                            }
                        } else {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                            adView.removeAllViews();// 先清除子View
                            try {
                                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                                frameLayout.addView(adView, new FrameLayout.LayoutParams(dm.widthPixels, defaultHeight));
                            } catch (Exception e) {
                                frameLayout.addView(adView, new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 1080f), defaultHeight));
                            }
                        }
                    }
                    // The previous ad is destroyed before the new one takes its place.
                    if (currentAd != null) {
                        currentAd.destory();
                    }
                    currentAd = nativeAd;
                    // The event listener captures this call's scene, context, type and callback,
                    // so each shown ad reports with its own values.
                    currentAd.setNativeEventListener(new NativeAdEventListener(sceneType, context, adType, callback));
                    // A close-button tap detaches the ad view from its container and empties it,
                    // then tells the caller; loaded is left unchanged.
                    currentAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {

                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                                view.removeAllViews();
                            }
                            if (callback != null) {
                                callback.onClose(atAdInfo);
                            }
                        }
                    });
                    if (adView != null) {
                        try {
                            // A render failure is printed and skipped, so the close button is
                            // still added and prepare still runs.
                            currentAd.renderAdView(adView, template);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Added after rendering, so it is the last child and is drawn over the
                        // rendered ad.
                        adView.addView(closeView);
                        adView.setVisibility(View.VISIBLE);
                        // Registers the template's click views with the ad, so taps on them reach
                        // the SDK as clicks.
                        currentAd.prepare(adView, template.getClickViews(), null);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, NativeAds.class.getSimpleName() + "-showAD");
        }
    }

    /**
     * Carries the show call's settings into the executor tasks. Video events are ignored.
     */
    private static class NativeAdEventListener implements ATNativeEventListener {

        int sceneType;
        Context context;
        String adType;
        NativeShowCallback callback;

        NativeAdEventListener(int sceneType, Context context, String adType, NativeShowCallback callback) {
            this.sceneType = sceneType;
            this.context = context;
            this.adType = adType;
            this.callback = callback;
        }

        @Override
        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
            // Impression work runs on the executor; with no executor it is dropped.
            NativeShowTask task = new NativeShowTask(this, entity);
            if (getExecutor() != null) {
                getExecutor().execute(task);
            }
        }

        @Override
        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
            // Clicks take the same executor path; with no executor the click is neither reported
            // nor rewarded.
            NativeClickTask task = new NativeClickTask(this, entity);
            if (getExecutor() != null) {
                getExecutor().execute(task);
            }
        }

        @Override
        public void onAdVideoStart(ATNativeAdView atNativeAdView) {

        }

        @Override
        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

        }

        @Override
        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

        }
    }

    /**
     * Handles a first click on the executor thread: it reports with code A3, calls onClick and
     * adds 10 points once per show id.
     */
    private static class NativeClickTask implements Runnable {

        int sceneType;
        Context context;
        String adType;

        private final NativeShowCallback callback;
        private final ATAdInfo adInfo;

        private NativeClickTask(final NativeAdEventListener listener, final ATAdInfo adInfo) {
            this.sceneType = listener.sceneType;
            this.context = listener.context;
            this.adType = listener.adType;
            this.callback = listener.callback;
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            try {
                // A null context skips everything, as does ad info with no show id.
                if (context != null) {
                    //长期统计-上报
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.getShowId())) {
                        // The flag is written only after the report and callback. Once stored, it
                        // blocks every later click with that show id.
                        if (!PrefUtils.getBoolean(context, adInfo.getShowId(), false)) {
                            if (sceneType == 0) {
                                AdReporter.reportEvent(context, sceneType + "", "A3", "4", adInfo, adType, "YOUR_NATIVE_PLACEMENT_ID");
                            } else {
                                AdReporter.reportEvent(context, sceneType + "", "A3", "3", adInfo, adType, "YOUR_NATIVE_PLACEMENT_ID");
                            }
                            if (callback != null) {
                                callback.onClick(adInfo);
                            }
                            //设置点击标识,避免多次点击
                            PrefUtils.putBoolean(context, adInfo.getShowId(), true);
                            //点击广告,积点+10
                            int userIntegral = PrefUtils.getInt(context, "userintegral", 0);
                            // A stored total of 40 becomes 50.
                            PrefUtils.putInt(context, "userintegral", userIntegral + 10);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles impressions: it reports with code A2 and calls onShow for every impression. Unlike
     * the interstitials, it has no show-id check and adds no points.
     */
    private static class NativeShowTask implements Runnable {

        int sceneType;
        Context context;
        String adType;

        private final NativeShowCallback callback;
        private final ATAdInfo adInfo;

        private NativeShowTask(final NativeAdEventListener listener, final ATAdInfo adInfo) {
            this.sceneType = listener.sceneType;
            this.context = listener.context;
            this.adType = listener.adType;
            this.callback = listener.callback;
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            // The context is not null-checked here. Any exception from the report or callback is
            // printed and swallowed.
            try {
                //长期统计-上报
                if (sceneType == 0) {
                    AdReporter.reportEvent(context, sceneType + "", "A2", "4", adInfo, adType, "YOUR_NATIVE_PLACEMENT_ID");
                } else {
                    AdReporter.reportEvent(context, sceneType + "", "A2", "3", adInfo, adType, "YOUR_NATIVE_PLACEMENT_ID");
                }
                if (callback != null) {
                    callback.onShow(adInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
