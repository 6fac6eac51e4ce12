// Stand-in for the ad SDK, not the SDK itself: the load and show state that its ad kinds share.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * A load answers later, on the main looper, and the ad counts as loading until then: a non-empty
 * placement id loads, an empty one fails. A loaded ad is ready until it is shown.
 */
public abstract class ATBaseAd {

    protected final String placementId;
    private boolean loading;
    private boolean ready;

    protected ATBaseAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The extras ask for the ad's size; this stand-in's views fill the place they are put in.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading);
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Loads in this stub make no request: the answer is posted to the main looper and depends only
     * on whether the placement id is empty, unlike the SDK, which requests an ad from its
     * networks.
     */
    protected void startLoad() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(placementId)) {
                onLoadFailed(new AdError("2001", "No placement id"));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    /**
     * Uses up the loaded ad and gives this show its own ad info.
     */
    protected ATAdInfo startShow() {
        ready = false;
        return new ATAdInfo();
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError adError);

    /**
     * A plain ad: an ad area, whose taps are clicks, above a button that takes the ad away.
     */
    protected static View adView(Context context, String button, Runnable onClick, Runnable onButton) {
        // The SDK shows the networks' own creatives; this stub shows a fixed "Ad" label.
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFF263238);
        view.setClickable(true);
        TextView area = new TextView(context);
        area.setText("Ad");
        area.setTextSize(32);
        area.setTextColor(Color.WHITE);
        area.setGravity(Gravity.CENTER);
        area.setOnClickListener(v -> onClick.run());
        view.addView(area, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(context);
        close.setText(button);
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            onButton.run();
        });
        view.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
