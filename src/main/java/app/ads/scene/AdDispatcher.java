/*
 * Routes ad requests from callers to the four format managers. It answers readiness and loading
 * queries by a short key, and it forwards each load and show call with a fixed placement id and a
 * type label. The dispatcher keeps no state of its own: readiness comes from each manager's cache
 * check, and loading comes from the SDK status each manager holds. A format must be loaded before
 * it can be shown.
 */
package app.ads.scene;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class AdDispatcher {

    /**
     * Type labels forwarded to the managers, which pass them on into every report they send.
     */
    public static final String splashType = "Splash";
    public static final String splashLockType = "SplashLock";
    public static final String nativeType = "Native";
    public static final String nativeLockType = "NativeLock";
    public static final String interstitialType = "Interstitial";
    public static final String interstitialImgType = "InterstitialImg";

    /**
     * Maps a short key to the matching manager's readiness check. For the interstitial and native
     * managers, this means a load succeeded within the last 30 minutes and the manager has not
     * cleared it since. An unrecognised key returns false. A null key throws NullPointerException,
     * because a switch on a String calls hashCode.
     */
    public static boolean isAdReady(String key) {
        switch (key) {
            case "kp":
                return SplashAdManager.isAdAvailable();
            case "xxl":
                return NativeAds.isCacheValid();
            case "img":
                return ImageInterstitialAds.isCacheValid();
            case "video":
                return VideoInterstitialAds.isCacheValid();
        }
        return false;
    }

    /**
     * Uses the same key mapping, but asks the SDK objects whether a request is in flight. A
     * manager that has never started a load reports false.
     */
    public static boolean isAdLoading(String key) {
        switch (key) {
            case "kp":
                return SplashAdManager.isAdLoading();
            case "xxl":
                return NativeAds.isLoading();
            case "img":
                return ImageInterstitialAds.isLoading();
            case "video":
                return VideoInterstitialAds.isLoading();
        }
        return false;
    }

    /**
     * The video and image interstitial loads both tag their reports with interstitialType. Each
     * manager ignores the call while its cached ad is still valid.
     */
    public static void loadVideoInterstitial(Activity activity, int sceneType, InterstitialLoadCallback callback) {
        VideoInterstitialAds.requestLoad(activity, sceneType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID", interstitialType, callback);
    }

    public static void loadImageInterstitial(Activity activity, int sceneType, InterstitialLoadCallback callback) {
        ImageInterstitialAds.requestLoad(activity, sceneType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID", interstitialType, callback);
    }

    /**
     * Native loads need only a Context. Interstitial loads take an Activity because the SDK object
     * is built from it.
     */
    public static void loadNative(Context context, int sceneType, NativeLoadCallback callback) {
        NativeAds.requestLoad(context, sceneType, "YOUR_NATIVE_PLACEMENT_ID", nativeType, callback);
    }

    public static void loadSplash(Context context, int sceneType, SplashLoadCallback callback) {
        SplashAdManager.requestSplashAd(context, sceneType, "YOUR_SPLASH_PLACEMENT_ID", splashType, callback);
    }

    public static void showVideoInterstitial(Activity activity, int sceneType, InterstitialShowCallback callback) {
        VideoInterstitialAds.show(activity, sceneType, callback);
    }

    public static void showImageInterstitial(Activity activity, int sceneType, InterstitialShowCallback callback) {
        ImageInterstitialAds.show(activity, sceneType, callback);
    }

    /**
     * Renders into the given container. Nothing happens if no native ad has been loaded.
     */
    public static void showNative(Context context, int sceneType, FrameLayout frameLayout, NativeShowCallback callback) {
        NativeAds.showNativeAd(context, sceneType, frameLayout, nativeType, callback);
    }

    /**
     * Splash showing is handed whole to SplashAdManager, together with the container.
     */
    public static void showSplash(Activity activity, int sceneType, FrameLayout frameLayout, SplashCallback callback) {
        SplashAdManager.showSplashAd(activity, sceneType, frameLayout, callback);
    }

}
