/*
 * Adds vertical spacing to list rows: mSpaceHeight below each item and above the first, skipping
 * the first numberHeader positions, which default to zero.
 */
package com.tallaren.superapp.v5.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpaceHeight;
    private int numberHeader;
    public LinearItemDecoration(int spaceHeight) {
        this.mSpaceHeight = spaceHeight;
    }

    public LinearItemDecoration(int spaceHeight, int numberHeader) {
        this.mSpaceHeight = spaceHeight;
        this.numberHeader = numberHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(outRect != null) {
            // When numberHeader is above 0, position 0 is skipped as a header, so no item gets the
            // top space.
            if(parent.getChildAdapterPosition(view) < numberHeader) return;
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = mSpaceHeight;
            }
            outRect.bottom = mSpaceHeight;
        }
    }
}
