/*
 * Reports the screen's width and height in pixels from the context's display metrics; the instance
 * methods pass the stored context to the static ones, which serve callers holding only a Context.
 */
package com.tallaren.superapp.common.utils.screen;

import android.content.Context;

/**
 * Screen size in pixels, from the display metrics of the context.
 */
public class ScreenUtilsImpl implements ScreenUtils {
    private final Context context;

    public ScreenUtilsImpl(Context context) {
        this.context = context;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getScreenWidth() {
        return getScreenWidth(context);
    }

    @Override
    public int getScreenHeight() {
        return getScreenHeight(context);
    }
}
