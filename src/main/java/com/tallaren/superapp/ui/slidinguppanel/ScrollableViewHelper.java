/*
 * Reports how far a ScrollView, ListView or RecyclerView can still scroll, in pixels. With
 * isSlidingUp it measures the distance from the top of the content, otherwise the distance to its
 * bottom. For lists the figure is estimated from the first or last laid-out child, taking that
 * child's height as every row's height. A null view, an unsupported view type, a list with no
 * laid-out children or a list without an adapter gives 0.
 */
package com.tallaren.superapp.ui.slidinguppanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {
    public ScrollableViewHelper() {
    }

    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {

        if (scrollableView == null) return 0;
        if (scrollableView instanceof ScrollView) {
            if (isSlidingUp) {
                return scrollableView.getScrollY();
            } else {
                ScrollView scrollView = (ScrollView) scrollableView;
                View child = scrollView.getChildAt(0);
                // Content bottom minus the bottom of the visible window. For example, a child
                // bottom of 1500, a height of 600 and scrollY 400 leave 500 pixels below.
                return (child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
            }
        } else if (scrollableView instanceof ListView && ((ListView) scrollableView).getChildCount() > 0) {
            ListView listView = (ListView) scrollableView;
            if (listView.getAdapter() == null) {
                return 0;
            } else if (isSlidingUp) {
                View child = listView.getChildAt(0);
                // Rows above times the row height, plus the part of the first child scrolled off
                // the top. For example, position 3, a height of 100 and a top of -40 give 300 + 40
                // = 340.
                return (listView.getFirstVisiblePosition() * child.getHeight() - child.getTop());
            } else {
                View child = listView.getChildAt(listView.getChildCount() - 1);
                // Unseen rows after the last visible one times the row height, plus how far the
                // last child's bottom extends past the list's bottom value.
                return ((listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1) * child.getHeight() + (child.getBottom() - listView.getBottom()));
            }
        } else if (scrollableView instanceof RecyclerView && ((RecyclerView) scrollableView).getChildCount() > 0) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(recyclerView.getAdapter() == null) {
                return 0;
            } else if (isSlidingUp) {
                View child = recyclerView.getChildAt(0);
                // Uses decorated sizes, so item decorations count toward the row height and
                // offset.
                return (recyclerView.getChildLayoutPosition(child) * layoutManager.getDecoratedMeasuredHeight(child) - layoutManager.getDecoratedTop(child));
            } else {
                View child = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                return ((recyclerView.getAdapter().getItemCount() - 1) * layoutManager.getDecoratedMeasuredHeight(child) + (layoutManager.getDecoratedBottom(child) - recyclerView.getBottom()));
            }
        } else {
            return 0;
        }
    }
}
