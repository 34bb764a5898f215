package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.util.Log;

/**
 * View pager of the image preview that swallows the IllegalArgumentException ViewPager can throw
 * on a bad pointer index while a zoomed child is pinched (the touch then stays with the child).
 */
public class PreviewPager extends ViewPager {
    private static final String TAG = PreviewPager.class.getSimpleName();

    public PreviewPager(Context context) {
        super(context);
    }

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException", e);
            return false;
        }
    }
}
