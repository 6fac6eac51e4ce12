/*
 * Hears how a native ad load ends: loaded, or failed with its error.
 */
package app.ads.scene;

import com.anythink.core.api.AdError;

public interface NativeLoadCallback {

    void onLoaded();

    void onLoadFail(AdError adError);
}
