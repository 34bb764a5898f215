/*
 * Paints a bar the full height of this view in the theme's colorAccent, or a fixed blue when the
 * theme has none. The bar sits under the tab at the stored position in the attached LinearLayout.
 * Its horizontal span is interpolated toward the next tab by the stored offset. Each update stores
 * the new values and redraws.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Line under a row of tabs (the tab widget, a LinearLayout): it spans the current tab and, while
 * the pager scrolls, slides toward the next tab by the scroll offset.
 */
public class TabIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LinearLayout tabWidget;
    private int position;
    private float offset;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        // With true, theme references are followed, and resolveAttribute returns false when the
        // theme lacks colorAccent.
        paint.setColor(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true)
                ? accent.data : 0xFF2196F3);
    }

    public void setTabWidget(LinearLayout tabWidget, int position) {
        this.tabWidget = tabWidget;
        setCurrentPosition(position);
    }

    public void setCurrentPosition(int position) {
        updateBottomIndicator(position, 0f);
    }

    public void updateBottomIndicator(int position, float positionOffset) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setTabWidget is called, or while the position is outside the
        // range of tabs.
        if (tabWidget == null || position < 0 || position >= tabWidget.getChildCount()) return;
        View tab = tabWidget.getChildAt(position);
        float left = tab.getLeft(), right = tab.getRight();
        View next = position + 1 < tabWidget.getChildCount() ? tabWidget.getChildAt(position + 1) : null;
        // Example: a tab at 0..100 with the next at 100..250 and an offset of 0.4 gives left 40
        // and right 160. On the last tab, or at offset 0, the bar keeps the current tab's bounds.
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // Tab bounds are relative to the tab widget. This shift moves them into this view's
        // coordinates when both views share one parent.
        float shift = tabWidget.getLeft() - getLeft();
        canvas.drawRect(left + shift, 0, right + shift, getHeight(), paint);
    }
}
