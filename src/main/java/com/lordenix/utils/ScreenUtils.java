/*
 * Converts dp to whole pixels by display density, rounding to nearest: 10 dp at density 2.625
 * gives 26.25, which becomes 26.
 */
package com.lordenix.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
