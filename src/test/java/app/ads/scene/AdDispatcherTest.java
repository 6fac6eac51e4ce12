/*
 * Each test starts MainActivity and lets its own splash load and show finish before the test
 * begins. It then drives one ad kind through load, show, two taps and the close control, and
 * checks the callbacks heard, the points, the view removed and the report line. settle must follow
 * each step that posts work. Loads answer on the main looper, and the point writes run on the
 * shared executor, so a check made before settle sees the old state.
 */
package app.ads.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.ss.clean.MainActivity;

import app.module.common.support.ExecutorProvider;
import app.module.common.util.DensityUtils;
import app.module.common.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Vector;
import java.util.function.BiConsumer;

/**
 * The ads, through AdDispatcher, in the app as the manifest starts it. The managers
 * keep their ads in static fields across these tests: each test leaves any ad kind that another
 * test loads used up or out of date.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    private Activity activity;
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh recorder. It hears
     * only the test's own calls, not MainActivity's splash. Being a Vector, it equals a List.of
     * list holding the same strings in the same order.
     */
    private final Calls calls = new Calls();

    @Before
    public void startApp() throws Exception {
        // setup runs create, start and resume, so MainActivity has already asked for its splash.
        // settle lets that load answer and the splash show over the content.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @Test
    public void splashLoadsShowsPaysItsFirstClickAndIsSkipped() throws Exception {
        // Read first, so the check below measures the rise, not an absolute total.
        int points = points();
        AdDispatcher.loadSplash(activity, 0, calls);
        settle();
        // The load answered on the main looper during settle, so kp is ready before any show.
        assertTrue(AdDispatcher.isAdReady("kp"));
        FrameLayout frame = new FrameLayout(activity);
        AdDispatcher.showSplash(activity, 0, frame, calls);
        settle();
        // The ad view is the only child of the frame: its first child is the tap area, its second
        // the Skip button.
        ViewGroup ad = (ViewGroup) frame.getChildAt(0);
        // Two taps on one show, but the expected list holds a single click and the points rise by
        // 10 once. The second tap must find the flag that the first one stored.
        ad.getChildAt(0).performClick();
        ad.getChildAt(0).performClick();
        // Drains the executor so the click's point write has landed before the points are read.
        settle();
        // The Skip button takes the ad view out of the frame and ends the show with the dismiss
        // callback.
        ad.getChildAt(1).performClick();
        assertEquals(List.of("loaded", "show", "click", "dismiss"), calls);
        // The whole show, two taps included, adds 10.
        assertEquals(points + 10, points());
        assertEquals(0, frame.getChildCount());
        // The show used up the loaded ad, so kp is no longer ready.
        assertFalse(AdDispatcher.isAdReady("kp"));
        // The showId is random for each show, so the match stops at "showId=".
        assertTrue(reported("scene=0 event=A2 kind=4 adType=Splash placementId=YOUR_PLACEMENT_ID showId="));
    }

    @Test
    public void nativeAdShowsWithItsCloseViewPaysItsFirstClickAndCloses() throws Exception {
        int points = points();
        AdDispatcher.loadNative(activity, 1, calls);
        settle();
        FrameLayout frame = new FrameLayout(activity);
        AdDispatcher.showNative(activity, 1, frame, calls);
        settle();
        // The frame's first child is the ad view that NativeAdTemplate rendered its content block
        // into.
        ATNativeAdView adView = (ATNativeAdView) frame.getChildAt(0);
        // The ad is laid out at the full screen width and 360dp high, using the same DensityUtils
        // rounding.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, adView.getLayoutParams().width);
        assertEquals(DensityUtils.dp2px(activity, 360f), adView.getLayoutParams().height);
        // The close control comes after the rendered content block, which is the ad view's first
        // child.
        ImageView close = (ImageView) adView.getChildAt(1);
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) close.getLayoutParams()).gravity);
        // The content block was handed to prepare as the click view, so these taps reach the ad's
        // click listener.
        adView.getChildAt(0).performClick();
        adView.getChildAt(0).performClick();
        settle();
        // Goes through closeClick to the dislike listener, which must end with the close callback
        // and the ad view off the frame.
        close.performClick();
        assertEquals(List.of("loaded", "show", "click", "close"), calls);
        assertEquals(points + 10, points());
        assertNull(adView.getParent());
        assertTrue(reported("scene=1 event=A3 kind=3 adType=Native placementId=YOUR_NATIVE_PLACEMENT_ID showId="));
    }

    @Test
    public void imageInterstitialPaysEachShowAndItsFirstClick() throws Exception {
        // showInterstitial runs the same steps for both kinds. Only the load and show calls, the
        // scene and the expected report differ.
        showInterstitial((a, c) -> AdDispatcher.loadImageInterstitial(a, 0, c), (a, c) -> AdDispatcher.showImageInterstitial(a, 0, c));
        assertTrue(reported("scene=0 event=A2 kind=4 adType=Interstitial placementId=YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID showId="));
    }

    @Test
    public void videoInterstitialPaysEachShowAndItsFirstClick() throws Exception {
        showInterstitial((a, c) -> AdDispatcher.loadVideoInterstitial(a, 2, c), (a, c) -> AdDispatcher.showVideoInterstitial(a, 2, c));
        // Scene 2 reports event A3 and kind 3, as scene 1 does in the native test, while scene 0
        // reports A2 and kind 4.
        assertTrue(reported("scene=2 event=A3 kind=3 adType=Interstitial placementId=YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID showId="));
    }

    @Test
    public void readyAndLoadingFollowTheLoad() throws Exception {
        // No test here loads a banner, so it is neither ready nor loading.
        assertFalse(AdDispatcher.isAdReady("banner"));
        assertFalse(AdDispatcher.isAdLoading("banner"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        // With no ready image interstitial, the show adds nothing to the content.
        AdDispatcher.showImageInterstitial(activity, 0, calls);
        settle();
        assertEquals(views, content.getChildCount());

        // An empty placement id makes the load fail. The report still carries the image
        // interstitial's configured id, not the empty one passed here, and the error code is left
        // out of the match.
        ImageInterstitialAds.requestLoad(activity, 1, "", AdDispatcher.interstitialType, calls);
        settle();
        // Only loadFail is heard: a failed load ends there without any show.
        assertEquals(List.of("loadFail"), calls);
        assertTrue(reported("scene=1 event=A4 kind=3 adType=Interstitial placementId=YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID errorCode="));

        AdDispatcher.loadSplash(activity, 0, calls);
        // Checked before settle, while the answer is still queued on the main looper.
        assertTrue(AdDispatcher.isAdLoading("kp"));
        settle();
        assertFalse(AdDispatcher.isAdLoading("kp"));
        assertTrue(AdDispatcher.isAdReady("kp"));
        // Moves the load time back 31 minutes. The splash then counts as not ready, though nothing
        // has been shown.
        SplashAdManager.setLoadTime(System.currentTimeMillis() - 31 * 60 * 1000);
        assertFalse(AdDispatcher.isAdReady("kp"));
    }

    /**
     * The show adds the ad as the last child of the activity's content, above the tab screen and
     * MainActivity's splash, which was never skipped. The ad is found there.
     */
    private void showInterstitial(BiConsumer<Activity, InterstitialLoadCallback> load, BiConsumer<Activity, InterstitialShowCallback> show) throws Exception {
        int points = points();
        load.accept(activity, calls);
        settle();
        show.accept(activity, calls);
        settle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ad.getChildAt(0).performClick();
        ad.getChildAt(0).performClick();
        settle();
        ad.getChildAt(1).performClick();
        assertEquals(List.of("loaded", "show", "click", "close"), calls);
        // The show and the first tap together add 5 and 15. The second tap adds nothing.
        assertEquals(points + 5 + 15, points());
        assertNull(ad.getParent());
    }

    /**
     * Lets the ad loads answer on the main looper, then the shared executor finish its tasks.
     */
    private static void settle() throws Exception {
        // Runs everything posted to the paused main looper, which includes each load's answer.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty task queued behind the rest: waiting for its result waits for every task
        // submitted before it.
        ExecutorProvider.getInstance().getExecutor().submit(() -> { }).get();
    }

    private int points() {
        return PrefUtils.getInt(activity, "userintegral", 0);
    }

    private static boolean reported(String text) {
        // Any line under the tag that contains the text counts, so a match may come from an
        // earlier step of the same test.
        return ShadowLog.getLogsForTag("AdReporter").stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Records, in order, what each ad callback hears.
     */
    private static class Calls extends Vector<String> implements SplashLoadCallback, SplashCallback,
            NativeLoadCallback, NativeShowCallback, InterstitialLoadCallback, InterstitialShowCallback {

        /**
         * onAdLoaded and onLoaded both record "loaded", and the two click and dismissal pairs
         * overlap the same way. The list shows only the order of the callbacks, not which
         * interface heard them.
         */
        @Override public void onAdLoaded() { add("loaded"); }
        @Override public void onAdTimeout() { add("timeout"); }
        @Override public void onAdError(AdError adError) { add("loadFail"); }
        @Override public void onAdShow(ATAdInfo adInfo) { add("show"); }
        @Override public void onAdClick(ATAdInfo adInfo) { add("click"); }
        @Override public void onAdDismiss(ATAdInfo adInfo) { add("dismiss"); }
        @Override public void onLoaded() { add("loaded"); }
        @Override public void onLoadFail(AdError adError) { add("loadFail"); }
        @Override public void onShow(ATAdInfo adInfo) { add("show"); }
        @Override public void onClick(ATAdInfo adInfo) { add("click"); }
        @Override public void onClose(ATAdInfo adInfo) { add("close"); }
    }
}
