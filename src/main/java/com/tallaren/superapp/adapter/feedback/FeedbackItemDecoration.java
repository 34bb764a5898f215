/*
 * Computes per-item offsets for a grid of spanCount columns, dividing padding so that every column
 * keeps the same width, with or without outer edges.
 */
package com.tallaren.superapp.adapter.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedbackItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int padding;
    private final boolean includeEdge;

    public FeedbackItemDecoration(int padding, boolean includeEdge, int spanCount) {
        this.padding = padding;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo spanCount, so position 4 in a 3-span grid is column 1.
        int column = position % spanCount;

        if (includeEdge) {
            // With edges, for example padding 30 and 3 spans: column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30.
            outRect.left = padding - column * padding / spanCount;
            outRect.right = (column + 1) * padding / spanCount;

            if (position < spanCount) {
                outRect.top = padding;
            }
            outRect.bottom = padding;
        } else {
            // Without edges the outer sides get zero: with padding 30 and 3 spans, column 0 gets 0
            // and 20, and column 2 gets 20 and 0.
            outRect.left = column * padding / spanCount;
            outRect.right = padding - (column + 1) * padding / spanCount;
            // Only rows after the first get a top gap here.
            if (position >= spanCount) {
                outRect.top = padding;
            }
        }
    }
}
