// Stand-in for the ad SDK, not the SDK itself.
package com.anythink.nativead.api;

import android.view.View;

/**
 * Builds a native ad's view into the ad view from its material; closeClick, set on the ad's close
 * control, hands a tap on it to the ad's dislike listener.
 */
public interface ATNativeAdRenderer {

    void renderAdView(ATNativeAdView adView, ATNativeMaterial material, View.OnClickListener closeClick);
}
