/*
 * Staggered grid layout manager that, before each measure pass, marks items as full-span whenever
 * a GridLayoutManager.SpanSizeLookup reports a span above 1, so grid-style span sizes can drive a
 * staggered layout.
 */
package com.lordenix.kakoak.ui.view.load_more;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private final String tag = this.getClass().getSimpleName();
    GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Walks positions from 0 up to the value of G(); spanSizeLookup has no setter here and
        // must be assigned before the first measure, or this throws.
        for (int i2 = 0; i2 < G(); i2++) {
            if (spanSizeLookup.getSpanSize(i2) > 1) {
                // A failure fetching or casting one position's view is printed and skipped so the
                // remaining positions and the superclass measure still run.
                try {
                    View view = recycler.getViewForPosition(i2);
                    if (view != null) {
                        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Items spanning more than one column take the full row.
                        lp.setFullSpan(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
