/*
 * A ViewPager whose paging gestures can be switched off and which can size itself from an aspect
 * ratio. The ratio comes from the aspect attribute or from setAspect. When the ratio is nonzero,
 * onMeasure uses calculate to turn the given width into an exact height. The swipe flag gates both
 * onInterceptTouchEvent and onTouchEvent, so a pager with swipe off returns false for every touch.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

public class ReengViewPager extends ViewPager {

	private final static String TAG = ReengViewPager.class.getSimpleName();
	private final static int HORIZONTAL = 0;
	private final static int VERTICAL = 0;
	private float aspect = 0f;
	private boolean swipe = true;

	public ReengViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[] { AppResources.attr.aspect });

		// Index 0 refers to the only entry in the array above. If the attribute is absent, aspect
		// stays 0 and onMeasure leaves sizing to the superclass.
		aspect = a.getFloat(0, aspect);

		a.recycle();
	}

	public ReengViewPager(Context context) {
		super(context);
	}

	/**
	 * In the HORIZONTAL case, width 1080 with 40 px of horizontal padding, aspect 1.6 and 20 px of
	 * vertical padding gives round(1040 / 1.6) + 20 = 670.
	 */
	private int calculate(int mainSize, float aspect, int direction) {
		int paddingH = getPaddingLeft() + getPaddingRight();
		int paddingV = getPaddingTop() + getPaddingBottom();

		return direction == HORIZONTAL ? Math.round((mainSize - paddingH)
				/ aspect)
				+ paddingV : Math.round((mainSize - paddingV) * aspect)
				+ paddingH;
	}

	public boolean isSwipe() {
		return swipe;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Any exception from the superclass is logged and treated as not intercepting.
		try {
			if (swipe) {
				return super.onInterceptTouchEvent(event);
			}
			return false;
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
			return false;
		}
	};

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (Float.compare(aspect, 0f) != 0) {
			int mainSize = MeasureSpec.getSize(widthMeasureSpec);
			int mode = MeasureSpec.getMode(widthMeasureSpec);
			int direction = HORIZONTAL;

			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);

			// 0x40000000 and 0x80000000 are MeasureSpec.EXACTLY and AT_MOST. Width takes priority,
			// height is used only when the width is UNSPECIFIED, and both being unspecified
			// throws.
			if (mode == 0x40000000 || mode == 0x80000000) {
				heightSize = calculate(mainSize, aspect, direction);
			} else if (heightMode == 0x40000000 || heightMode == 0x80000000) {
				direction = VERTICAL;

				mainSize = calculate(heightSize, aspect, direction);

			} else {
				throw new IllegalArgumentException(
						"Either width or height should have exact value");
			}

			// Both sizes are passed on as EXACTLY, so the pager takes exactly the computed
			// dimensions.
			super.onMeasure(MeasureSpec.makeMeasureSpec(mainSize,
					MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
					heightSize, MeasureSpec.EXACTLY));

		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (swipe) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	public void setAspect(float aspect) {
		this.aspect = aspect;
		invalidate();
	}

	public void setSwipe(boolean swipe) {
		this.swipe = swipe;
	}
}
