package com.tallaren.superapp.newui.adapter.phone.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads padding across columns so every column keeps the same content width while the gaps
 * between columns stay equal to padding.
 */
public class OttGridListItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;
    private final boolean includeEdge;
    private final int spanCount;

    /**
     * Constructor for the OttGridListItemDecoration.
     *
     * @param padding     spacing between grid items in pixels
     * @param includeEdge true to add spacing around the edges, false otherwise
     * @param spanCount   number of columns in the grid
     */
    public OttGridListItemDecoration(int padding, boolean includeEdge, int spanCount) {
        this.padding = padding;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // position of the item in the RecyclerView
        int position = parent.getChildAdapterPosition(view);
        // column of the item in the grid
        int column = position % spanCount;

        if (includeEdge) {
            // Multiply before divide keeps the gaps exact. With padding 30 and 3 columns the
            // (left, right) pairs are (30,10), (20,20), (10,30), so each inner gap is 10+20 = 30.
            // With padding 10 they are (10,3), (7,6), (4,10), and the gaps are still 10.
            outRect.left = padding - column * padding / spanCount;
            outRect.right = (column + 1) * padding / spanCount;

            if (position < spanCount) { // if item is on the first row
                outRect.top = padding;
            }
            outRect.bottom = padding;
        } else {
            // Outer edges get 0. With padding 30 and 3 columns the pairs are (0,20), (10,10),
            // (20,0), so each inner gap is 30.
            outRect.left = column * padding / spanCount;
            outRect.right = padding - (column + 1) * padding / spanCount;
            // Without edges, only rows after the first get top spacing, so the first row sits
            // flush with the top of the list.
            if (position >= spanCount) {
                outRect.top = padding;
            }
        }
    }
}
