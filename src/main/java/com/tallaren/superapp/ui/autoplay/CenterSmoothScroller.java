/*
 * Smooth scroller that stops with the target view centered in the list instead of aligned to an
 * edge.
 */
package com.tallaren.superapp.ui.autoplay;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                int snapPreference) {
        // Center of box minus center of view; box 0–1000, view 600–800 gives 500 − 700 = −200.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

}
