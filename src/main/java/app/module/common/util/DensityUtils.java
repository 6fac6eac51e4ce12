/*
 * Turns dp lengths into pixels for laying out ad views; 360dp at density 2.75 gives 990px.
 */
package app.module.common.util;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts dp to pixels by the display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
