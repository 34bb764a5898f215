// Stand-in for com.asksira.loopingviewpager.LoopingViewPager (loopingviewpager, not served by Maven
// Central): a view pager that wraps around with a LoopingPagerAdapter (written from the project's callers).
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager that, with a looping LoopingPagerAdapter, starts on the first real page and, once a
 * swipe settles on one of the adapter's copy pages, jumps without animation to the real page.
 */
public class LoopingViewPager extends ViewPager {
    private int settledPosition = -1;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                settledPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || !(adapter instanceof LoopingPagerAdapter)
                        || !((LoopingPagerAdapter<?>) adapter).loops()) return;
                int count = ((LoopingPagerAdapter<?>) adapter).getListCount();
                if (settledPosition == 0) setCurrentItem(count, false);
                else if (settledPosition == count + 1) setCurrentItem(1, false);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).loops()) setCurrentItem(1, false);
    }
}
