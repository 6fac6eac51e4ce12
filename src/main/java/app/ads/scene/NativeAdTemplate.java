/*
 * Lays a native ad's title and description into the SDK's ad view and keeps the laid-out block as
 * the ad's one click view. setCloseView must come before renderAdView, because the render's last
 * step puts closeClick on that view. getClickViews is read after the render. The list it returns
 * is the live list, which the next render clears and refills.
 */
package app.ads.scene;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;

import app.module.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a native ad as a plain view of its title and text, which takes the ad's clicks. A tap on
 * the close view that NativeAds gives it reaches the ad's dislike listener.
 */
public class NativeAdTemplate implements ATNativeAdRenderer {

    private final Context context;
    /**
     * Holds only the content block of the latest render. The list itself is handed out, so a
     * caller that keeps it sees later renders.
     */
    private final List<View> clickViews = new ArrayList<>();
    /**
     * Null until setCloseView is called. renderAdView dereferences it, so a render before that
     * call throws a NullPointerException.
     */
    private View closeView;

    public NativeAdTemplate(Context context) {
        this.context = context;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public List<View> getClickViews() {
        return clickViews;
    }

    /**
     * Builds a new block on each call and adds it to whatever adView already holds, so the caller
     * decides whether the ad view is reused.
     */
    @Override
    public void renderAdView(ATNativeAdView adView, ATNativeMaterial material, View.OnClickListener closeClick) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFF3E0);
        // 12dp scaled by the display density, for example 36px at density 3.
        int padding = DensityUtils.dp2px(context, 12f);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(material.getTitle());
        title.setTextSize(18);
        title.setTextColor(0xFF212121);
        content.addView(title);
        TextView text = new TextView(context);
        text.setText(material.getDescriptionText());
        text.setTextColor(0xFF616161);
        content.addView(text);
        // Matches both dimensions of the ad view, so the block takes whatever size the caller
        // gives that view.
        adView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clearing first keeps the block from an earlier render from staying a click view.
        clickViews.clear();
        clickViews.add(content);
        closeView.setOnClickListener(closeClick);
    }
}
