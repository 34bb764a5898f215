package com.tallaren.superapp.ui.recyclerview;

import android.content.Context;

/**
 * The list divider of the theme (android:listDivider) between rows, in the given orientation
 * (0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
