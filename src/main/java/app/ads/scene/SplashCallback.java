/*
 * Hears a shown splash ad's show, click and dismissal, with that show's ad info.
 */
package app.ads.scene;

import com.anythink.core.api.ATAdInfo;

public interface SplashCallback {

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo);
}
