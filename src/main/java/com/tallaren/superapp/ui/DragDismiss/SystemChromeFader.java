/*
 * The bar colours are read once, at construction. Every onDrag recomputes both bars from those
 * originals rather than from the current colours, so a report of zero offset restores them
 * exactly.
 */
package com.tallaren.superapp.ui.DragDismiss;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

/** Fades the activity's status and navigation bars while its layout is dragged, and closes it on dismiss. */
public class SystemChromeFader extends ElasticDragDismissCallback {
    private final Activity activity;
    private final int statusBarColor;
    private final int navigationBarColor;

    public SystemChromeFader(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        statusBarColor = window.getStatusBarColor();
        navigationBarColor = window.getNavigationBarColor();
    }

    @Override
    public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        Window window = activity.getWindow();
        window.setStatusBarColor(fade(statusBarColor, rawOffset));
        window.setNavigationBarColor(fade(navigationBarColor, rawOffset));
    }

    @Override
    public void onDragDismissed() {
        activity.finishAfterTransition();
    }

    private static int fade(int color, float offset) {
        // Only alpha scales with the offset: alpha 255 at offset 0.5 gives round(127.5) = 128, and
        // offset 1 makes the bar fully transparent.
        return Color.argb(Math.round(Color.alpha(color) * (1f - offset)), Color.red(color), Color.green(color), Color.blue(color));
    }
}
