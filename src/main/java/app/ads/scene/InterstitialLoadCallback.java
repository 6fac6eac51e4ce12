/*
 * Hears how an interstitial load ends: loaded, or failed with the SDK's error.
 */
package app.ads.scene;

import com.anythink.core.api.AdError;

public interface InterstitialLoadCallback {

    void onLoaded();

    void onLoadFail(AdError adError);
}
