/*
 * Callback for screen changes, passing the safe inset Rect and the orientation.
 */
package com.tallaren.superapp.base.view.floatingview;

import android.graphics.Rect;

interface ScreenChangedListener {

    void onScreenChanged(Rect safeInsetRect, int orientation);
}
