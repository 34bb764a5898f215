/*
 * Item decoration that reserves space under rows and draws the divider in it. getItemOffsets and
 * onDraw both ask hasDivider, so the space and the drawing agree row by row.
 */
package com.tallaren.superapp.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a horizontal line under each row of a vertical list. The last row
 * gets one only when showLastDivider is set.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Context context, int drawableRes) {
        this(context, drawableRes, false);
    }

    public DividerItemDecoration(Context context, int drawableRes, boolean showLastDivider) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.showLastDivider = showLastDivider;
    }

    /**
     * A row qualifies only when the drawable loaded, the view has an adapter position, and it
     * isn't the last item or showLastDivider is set: with 5 items, positions 0 to 3 qualify and 4
     * only with the flag.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so position < -1 fails and only showLastDivider can give
        // a divider.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return divider != null && position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) outRect.bottom = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            // The line starts below the child's bottom margin and spans the list between its
            // paddings, one intrinsic height tall.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
