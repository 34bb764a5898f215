/*
 * Callbacks reporting when the floating view finishes and where a touch ends.
 */
package com.tallaren.superapp.base.view.floatingview;

public interface FloatingViewListener {
    void onFinishFloatingView();

    void onTouchFinished(boolean isFinishing, int x, int y);
}
