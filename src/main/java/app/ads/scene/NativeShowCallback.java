/*
 * Hears a shown native ad's show, click and close, each with that show's ad info.
 */
package app.ads.scene;

import com.anythink.core.api.ATAdInfo;

public interface NativeShowCallback {

    void onShow(ATAdInfo adInfo);

    void onClick(ATAdInfo adInfo);

    void onClose(ATAdInfo adInfo);
}
