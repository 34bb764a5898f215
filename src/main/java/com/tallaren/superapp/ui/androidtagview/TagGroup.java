/*
 * Places children in rows. onMeasure sums row heights for the group's height and tracks the widest
 * row for its width. onLayout repeats the same wrap rule to position each child from its measured
 * size, so both loops must break rows at the same children. GONE children are skipped and take no
 * spacing.
 */
package com.tallaren.superapp.ui.androidtagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit, with
 * tg_horizontalSpacing between the children of a row and tg_verticalSpacing between rows.
 */
public class TagGroup extends ViewGroup {
    /**
     * Gap in pixels between neighbours in a row. It is also added after the last child of a row
     * during the wrap check.
     */
    protected int horizontalSpacing;
    protected int verticalSpacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup);
        // Both spacings default to 8 dp, which is 16 px at density 2.
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_tg_horizontalSpacing, Math.round(8 * density));
        verticalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_tg_verticalSpacing, Math.round(8 * density));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing wraps, so all children stay on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test keeps a child wider than maxWidth alone on its own row instead of
            // wrapping before it. For example, with maxWidth 100, spacing 8 and widths 40, 40, 40:
            // x becomes 48, then 96, and the third child wraps because 96 + 40 > 100.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + horizontalSpacing;
            // x already includes the trailing spacing, so the spacing is taken off to get the real
            // row width.
            widest = Math.max(widest, x - horizontalSpacing);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        // EXACTLY uses the given width. Otherwise the widest row plus padding is used, capped by
        // the size when AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap limit here comes from the laid-out width, while onMeasure used the measure
        // spec's width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Mirrors onMeasure's rule. Comparing x with the left padding plays the role of x > 0
            // there.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + verticalSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
