// Stand-in for the ad SDK, not the SDK itself.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/**
 * One loaded native ad. prepare is its show: it reports the impression with a new ad info and
 * makes each click view report clicks.
 */
public class NativeAd {

    private final ATNativeMaterial material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATAdInfo adInfo;

    public NativeAd(ATNativeMaterial material) {
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        renderer.renderAdView(view, material, v -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, adInfo);
            }
        });
    }

    /**
     * layoutParams would place the ad's own badge; this stand-in shows none.
     */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        // The SDK reports an impression when the ad is seen on screen; this stub reports it at
        // once, inside prepare.
        ATAdInfo shown = new ATAdInfo();
        adInfo = shown;
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, shown);
                }
            });
        }
        if (eventListener != null) {
            eventListener.onAdImpressed(view, shown);
        }
    }

    /**
     * Drops the listeners: the ad reports nothing more.
     */
    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
