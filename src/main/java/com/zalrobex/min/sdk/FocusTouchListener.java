package com.zalrobex.min.sdk;

import android.view.MotionEvent;
import android.view.View;

public final class FocusTouchListener implements View.OnTouchListener {
    public final int variant;

    public FocusTouchListener(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Variant 0 consumes every touch; the others move focus to the view and let the event pass on.
        switch (variant) {
            case 0:
                return true;
            default:
                // Focus is only requested when the view lacks it, so repeated touches don't
                // request it again.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                // Returning false lets the view's own handling, such as clicks, still run.
                return false;
        }
    }
}
