// Stand-in for the ad SDK, not the SDK itself.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

/**
 * An interstitial: shown as a plain full-screen view over the activity, with a Close button.
 */
public class ATInterstitial extends ATBaseAd {

    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad();
    }

    /**
     * Unlike the SDK, this stub shows without a loaded ad and adds the ad to the activity's
     * content instead of a screen of its own.
     */
    public void show(Activity activity) {
        ATAdInfo adInfo = startShow();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView(activity, "Close", () -> listener.onInterstitialAdClicked(adInfo),
                () -> listener.onInterstitialAdClose(adInfo)),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onInterstitialAdShow(adInfo);
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onInterstitialAdLoadFail(adError);
    }
}
