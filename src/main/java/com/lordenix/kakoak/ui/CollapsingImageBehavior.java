/*
 * Moves and resizes a view between its starting place and a target view as an AppBarLayout
 * collapses. The first dependency update records both rectangles. Each update then scales the
 * child's x, y, width and height linearly by how far the app bar has scrolled. The target id comes
 * from a layout attribute, and that view must sit under the same CoordinatorLayout.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.lordenix.kakoak.app.AppAttrs;

public class CollapsingImageBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Each array holds x, y, width and height in that order, relative to the CoordinatorLayout.
     */
    private int[] startBounds;
    private int[] endBounds;
    private int targetId;

    public CollapsingImageBehavior() {
    }

    public CollapsingImageBehavior(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, AppAttrs.AutoScrollViewPagerStyleable.CollapsingImageBehavior);
            targetId = ta.getResourceId(0, 0);
            ta.recycle();
        }
        // This also throws when attrs is null, because targetId then stays 0.
        if (targetId == 0) {
            throw new IllegalStateException("collapsedTarget attribute not specified on view for behavior");
        }
    }


    @Override
    public boolean a(CoordinatorLayout parent, View child, View dependency) {
        // Tell the coordinator that we care about dependent views which are AppBarLayouts
        return (dependency instanceof AppBarLayout);
    }

    @Override
    public boolean b(CoordinatorLayout parent, View child, View dependency) {
        captureBounds(parent, child);

        final int parentAppBarOffset = ((AppBarLayout) dependency).getTotalScrollRange();
        // Fraction collapsed: the app bar's y goes negative as it scrolls up, so a scroll range of
        // 300 with a y of -150 gives 0.5.
        final float dependencyOffset = -dependency.getY() / parentAppBarOffset;

        // Linear interpolation per bound: moving from x 0 toward x 100 at fraction 0.5 gives 50;
        // the int casts truncate.
        int newX = startBounds[0] + (int) ((endBounds[0] - startBounds[0]) * dependencyOffset);
        int newY = startBounds[1] + (int) ((endBounds[1] - startBounds[1]) * dependencyOffset);
        int newWidth = startBounds[2] + (int) ((endBounds[2] - startBounds[2]) * dependencyOffset);
        int newHeight = startBounds[3] + (int) ((endBounds[3] - startBounds[3]) * dependencyOffset);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        lp.width = newWidth;
        lp.height = newHeight;
        child.setLayoutParams(lp);
        child.setX(newX);
        child.setY(newY);

        return true;
    }

    private void captureBounds(final CoordinatorLayout parent, final View child) {
        // Bounds are captured only on the first update, so later layout changes to the child or
        // the target are not picked up.
        if (startBounds != null)
            return;

        startBounds = new int[4];
        endBounds = new int[4];

        startBounds[0] = (int) child.getX();
        startBounds[1] = (int) child.getY();
        startBounds[2] = child.getWidth();
        startBounds[3] = child.getHeight();

        final View collapsedTarget = parent.findViewById(targetId);
        if (collapsedTarget == null) {
            throw new IllegalStateException("target view not found");
        }
        // endBounds starts as zeros, so += simply stores the target's size and lets the loop below
        // add up the offsets.
        endBounds[2] += collapsedTarget.getWidth();
        endBounds[3] += collapsedTarget.getHeight();
        View view = collapsedTarget;
        // Adding the x and y of the target and of each ancestor below parent gives its position
        // relative to parent, the same frame as the child's own x and y.
        while (view != parent) {
            endBounds[0] += (int) view.getX();
            endBounds[1] += (int) view.getY();
            view = (View) view.getParent();
        }
    }
}
