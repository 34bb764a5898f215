/*
 * ViewPager whose height follows the natural height of one chosen view, set through setHeightView;
 * with no such view it measures as a plain ViewPager.
 */
package com.lordenix.kakoak.v5.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class DynamicHeightViewPager extends ViewPager {
    private View heightView;

    public DynamicHeightViewPager(Context context) {
        super(context);
    }

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (heightView != null) {
            // Measuring heightView with an unspecified height yields its full content height at
            // the pager's width, and the second pass then imposes that height exactly on the
            // pager.
            heightView.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(Math.max(0, heightView.getMeasuredHeight()), MeasureSpec.EXACTLY));
        }
    }

    public void setHeightView(View heightView) {
        this.heightView = heightView;
        requestLayout();
    }
}
