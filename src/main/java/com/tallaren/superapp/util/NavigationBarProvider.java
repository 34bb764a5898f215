package com.tallaren.superapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

/** The height of the system navigation bar. */
public class NavigationBarProvider {
    private static final NavigationBarProvider INSTANCE = new NavigationBarProvider();

    public static NavigationBarProvider getInstance() {
        return INSTANCE;
    }

    /** Height in px of the navigation bar; 0 when the device has none. */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int show = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (show > 0 && !res.getBoolean(show)) return 0;
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
