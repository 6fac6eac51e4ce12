/*
 * Hears how a splash load ends: loaded, timed out, or failed with its error.
 */
package app.ads.scene;

import com.anythink.core.api.AdError;

public interface SplashLoadCallback {

    void onAdLoaded();

    void onAdTimeout();

    void onAdError(AdError adError);
}
