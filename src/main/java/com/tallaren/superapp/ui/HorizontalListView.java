/*
 * Every layout pass discards all children and asks the adapter for a new view of each item, with
 * no view reuse, and places them edge to edge from the left padding. Scrolling uses the view's own
 * scrollX, which the gesture detector moves as it sees every touch in dispatchTouchEvent, and
 * clamp keeps it inside the content width. Children are added in adapter order, so a child's index
 * is also its adapter position; tap and long-press rely on this.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * List that lays its adapter's items out in one row, left to right, and scrolls sideways by drag
 * (for short lists: every item has its view). A tap on an item goes to the item-click listener and
 * a long press to the item-long-click listener; setSelectionEnd scrolls to the last item.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final GestureDetector gestureDetector;
    private final Rect hit = new Rect();
    private boolean scrollToEnd;
    /**
     * Any data change only requests a layout; onLayout then rebuilds all item views.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector follow the gesture, so scroll, tap and
                // long-press can be recognised.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the distance since the previous scroll event and is positive when the
                // finger moves left, which scrolls the content left too.
                scrollTo(clamp(getScrollX() + Math.round(dx)), 0);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                int position = positionAt(e);
                // getChildAt(position) is the item's own view because child index equals adapter
                // position.
                if (position >= 0) performItemClick(getChildAt(position), position, adapter.getItemId(position));
                return position >= 0;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = positionAt(e);
                if (position >= 0 && getOnItemLongClickListener() != null) {
                    getOnItemLongClickListener().onItemLongClick(HorizontalListView.this, getChildAt(position), position, adapter.getItemId(position));
                }
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its later changes from laying out this view
        // again.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // A new adapter starts scrolled back to the left edge.
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Scrolls to the end of the row (after the next layout, so newly added items count). */
    public void setSelectionEnd() {
        scrollToEnd = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt from scratch on every layout, so the cost grows with the item count.
        removeAllViewsInLayout();
        if (adapter == null) return;
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int x = getPaddingLeft();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(child, -1, params, true);
            // The width is unspecified, so each item takes its natural width; the height is
            // exactly the content height inside the padding.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // With children ending at 800px, no padding and width 300, clamp limits scrollX to 0..500,
        // so scroll-to-end gives 500. The flag is cleared afterwards, so it acts only once.
        scrollTo(scrollToEnd ? clamp(Integer.MAX_VALUE) : clamp(getScrollX()), 0);
        scrollToEnd = false;
        invalidate();
    }

    private int clamp(int scrollX) {
        int contentRight = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + getPaddingRight();
        // When the content is narrower than the view, the upper bound is negative and max turns
        // the result into 0.
        return Math.max(0, Math.min(scrollX, contentRight - getWidth()));
    }

    private int positionAt(MotionEvent e) {
        // Hit rects are in content coordinates, so scrollX is added: a touch at x 50 with scrollX
        // 400 tests x 450.
        int x = Math.round(e.getX()) + getScrollX(), y = Math.round(e.getY());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(hit);
            if (hit.contains(x, y)) return i;
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch, so children still receive their
        // touches while the row scrolls and detects taps. The event counts as handled if either
        // side handled it.
        boolean handled = gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }
}
