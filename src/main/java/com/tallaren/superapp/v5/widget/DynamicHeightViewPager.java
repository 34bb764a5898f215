/*
 * ViewPager whose height follows one chosen page. measureCurrentView stores that page and requests
 * layout. onMeasure then measures the page with unbounded height and measures the pager again at
 * exactly that height.
 */
package com.tallaren.superapp.v5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DynamicHeightViewPager extends ViewPager {
    private View mCurrentView;

    public DynamicHeightViewPager(Context context) {
        super(context);
    }

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void measureCurrentView(View desireCurrentView) {
        mCurrentView = desireCurrentView;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Standard measure first; if no page has been chosen, this is the final result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCurrentView != null) {
            // UNSPECIFIED lets the page report its full content height, for example 480 pixels,
            // which the next line turns into an EXACTLY spec of 480.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec (0, MeasureSpec.UNSPECIFIED));
            super.onMeasure (widthMeasureSpec, MeasureSpec.makeMeasureSpec (Math.max(0, mCurrentView.getMeasuredHeight()), MeasureSpec.EXACTLY));
        }
    }
}
