// Stand-in for the ad SDK, not the SDK itself.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

/**
 * A splash ad: shown as a plain view that fills the caller's container, with a Skip button. Its
 * load answers on the main looper's next turn, within any timeout, so it never times out.
 */
public class ATSplashAd extends ATBaseAd {

    private final ATSplashAdListener listener;

    /**
     * The stub ignores context, fetchAdTimeout and defaultAdSourceConfig, so onAdLoadTimeout never
     * fires, unlike the SDK, which reports a timeout when loading runs past it.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        super(placementId);
        this.listener = listener;
    }

    public void loadAd() {
        startLoad();
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = startShow();
        container.addView(adView(activity, "Skip", () -> listener.onAdClick(adInfo),
                () -> listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo())),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(adInfo);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onNoAdError(adError);
    }
}
