// Stand-in for the ad SDK, not the SDK itself.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

/**
 * The native ad loader: each request loads one NativeAd, which getNativeAd hands out once.
 */
public class ATNative extends ATBaseAd {

    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void makeAdRequest() {
        startLoad();
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }

    @Override
    protected void onLoaded() {
        // The SDK fills the material from the network's ad; here it is fixed text.
        nativeAd = new NativeAd(new ATNativeMaterial("Native ad", "Placement " + placementId));
        listener.onNativeAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onNativeAdLoadFail(adError);
    }
}
