/*
 * A press-and-drag control made of two circle views stacked in a RelativeLayout. One circle grows
 * when pressed, and the other's radius follows the finger. onTouch drives the state: ACTION_DOWN
 * shows both circles, starts the scale animation and reports onPress. ACTION_MOVE resizes the hold
 * circle, and reaching maxRadius reports onClick. ACTION_UP or ACTION_CANCEL hides the circles and
 * reports onCancel. changeParams sizes both circles and rebuilds animatorSet, which startRipple
 * and resetRipple rely on, so it must run after the circles exist.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class RippleActionCall extends RelativeLayout implements View.OnTouchListener {
	private static final String TAG = RippleActionCall.class.getSimpleName();
	private static final int DEFAULT_DURATION_TIME = 300;
	/**
	 * Fallback for ripple_radius. It is passed straight to getDimensionPixelOffset, so it is used
	 * as a pixel value.
	 */
	private static final int DEFAULT_RADIUS = 40;

	private AnimatorSet animatorSet;
	private ArrayList<Animator> animatorList;
	private Paint paint;

	private Ripple mRipple;
	private Ripple mRippleHold;
	private int rippleColor;
	private int pressColor;
	/**
	 * Stops a second ACTION_DOWN from restarting the set, and tells resetRipple whether there is
	 * an animation to cancel.
	 */
	private boolean animationRunning = false;
	private LayoutParams layoutParams;
	/**
	 * Half the width given to changeParams. It is both the growth target and the hold radius that
	 * triggers onClick.
	 */
	private int maxRadius;
	private int defaultRadius;
	private int rippleDuration;
	/**
	 * Set on ACTION_DOWN and cleared by resetRipple, so moves after a finished or cancelled
	 * gesture are ignored until the next down.
	 */
	private boolean isPress = false;
	private OnListener mListener;

	public RippleActionCall(Context context) {
		super(context);
		setOnTouchListener(this);
	}

	public RippleActionCall(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
		setOnTouchListener(this);
	}

	public RippleActionCall(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
		setOnTouchListener(this);
	}

	/**
	 * With defaultRadius 40 and maxRadius 50, a finger 20 px from center draws radius 40 and 45 px
	 * draws 45. At 70 px the radius is capped at 50, which fires onClick and resets without
	 * onCancel.
	 */
	private void changeRippleHold(MotionEvent event) {
		if (!isPress) {
			return;
		}
		int radius = getRadius(event);
		if (radius < defaultRadius) {
			radius = defaultRadius;
		} else {
			if (radius > maxRadius) radius = maxRadius;
		}
		mRippleHold.changeRadius(radius);
		if (radius >= maxRadius) {
			if (mListener != null) mListener.onClick();
			resetRipple(true);
		}
	}

	private int getRadius(MotionEvent event) {// sqrt(x^2 + y^2)
		// Measures the distance to (maxRadius, maxRadius), which is the circle center when a
		// square circle view sits at the layout's top-left. For example, a touch at (80, 50) with
		// maxRadius 50 gives sqrt(30² + 0²) = 30.
		int x = Math.abs(((int) event.getX() - maxRadius));
		int y = Math.abs(((int) event.getY() - maxRadius));
		return (int) Math.sqrt(x * x + y * y);
	}

	private void init(Context context, AttributeSet attrs) {
		// In the layout editor, init returns before reading attributes, so no circles are added.
		if (isInEditMode())
			return;

		if (attrs == null) {
			// Attributes are required because the colors, duration and radius are read from styled
			// attributes.
			throw new IllegalArgumentException(
					"Attributes should be provided to this view,");
		}

		final TypedArray a = context.obtainStyledAttributes(attrs,
				AppResources.styleable.RippleActionCall);

		pressColor = a.getColor(AppResources.styleable.RippleActionCall_ripple_holdColor,
				ContextCompat.getColor(context, AppResources.color.ripple_answer_press));
		rippleColor = a.getColor(AppResources.styleable.RippleActionCall_ripple_color,
				ContextCompat.getColor(context, AppResources.color.ripple_answer_background));
		rippleDuration =
				a.getInt(AppResources.styleable.RippleActionCall_ripple_duration, DEFAULT_DURATION_TIME);
		defaultRadius =
				a.getDimensionPixelOffset(AppResources.styleable.RippleActionCall_ripple_radius, DEFAULT_RADIUS);
		a.recycle();

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		// Starts both circles at 100 by 100, so maxRadius is 50 until changeParams is called with
		// another size.
		layoutParams = new LayoutParams(100, 100);
		mRipple = new Ripple(getContext(), rippleColor, defaultRadius);
		addView(mRipple);
		mRippleHold = new Ripple(getContext(), pressColor, defaultRadius);
		addView(mRippleHold);
		changeParams(layoutParams.width, layoutParams.height);
	}

	private void resetRipple(boolean isAccept) {
		// The hold circle goes back to defaultRadius so the next press starts small. When isAccept
		// is true, meaning the drag completed, onCancel is not reported.
		if (mRippleHold.getVisibility() == View.VISIBLE) {
			mRippleHold.setVisibility(GONE);
			mRippleHold.changeRadius(defaultRadius);
		}
		if (mRipple.getVisibility() == View.VISIBLE) {
			mRipple.setVisibility(GONE);
		}
		if (animationRunning) {
			animatorSet.cancel();
			animationRunning = false;
		}
		isPress = false;
		if (!isAccept && mListener != null) mListener.onCancel();
	}

	private void startRipple() {
		if (!animationRunning) {
			mRipple.setVisibility(VISIBLE);
			animatorSet.start();
			mRippleHold.setVisibility(VISIBLE);
			animationRunning = true;
		}
	}

	public void changeParams(int width, int height) {
		layoutParams.width = width;
		layoutParams.height = height;
		maxRadius = width / 2;
		// maxRadius 50 with defaultRadius 40 gives scale 1.25, so the circle grows from radius 40
		// to 50.
		float toRadius = (float) maxRadius / (float) defaultRadius;

		mRipple.setLayoutParams(layoutParams);
		mRippleHold.setLayoutParams(layoutParams);

		animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorList = new ArrayList<>();

		// Both scale animators target mRipple only. The hold circle is never animated and changes
		// only through changeRadius.
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mRipple, "ScaleX", 1.0F, toRadius);
		scaleXAnim.setRepeatCount(0);
		scaleXAnim.setRepeatMode(ObjectAnimator.RESTART);
		scaleXAnim.setDuration(rippleDuration);
		animatorList.add(scaleXAnim);

		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mRipple, "ScaleY", 1.0F, toRadius);
		scaleYAnim.setRepeatCount(0);
		scaleYAnim.setRepeatMode(ObjectAnimator.RESTART);
		scaleYAnim.setDuration(rippleDuration);
		animatorList.add(scaleYAnim);

		animatorSet.playTogether(animatorList);

	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// ACTION_MASK drops the pointer index bits. ACTION_POINTER_DOWN and ACTION_POINTER_UP have
		// no case here and change nothing.
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				Log.i(TAG, "action down");
				view.setPressed(true);
				isPress = true;
				startRipple();
				if (mListener != null) mListener.onPress();
				break;
			case MotionEvent.ACTION_UP:
				Log.i(TAG, "action up");
				resetRipple(false);
				break;
			case MotionEvent.ACTION_MOVE:
				changeRippleHold(motionEvent);
				Log.i(TAG, "action move");
				break;
			case MotionEvent.ACTION_CANCEL:
				Log.i(TAG, "action cancel");
				resetRipple(false);
				break;
		}

		// The return value comes from the layout's own onTouchEvent rather than from the switch,
		// and that value decides whether later MOVE and UP events reach this listener.
		return super.onTouchEvent(motionEvent);
	}

	public void setListener(OnListener mListener) {
		this.mListener = mListener;
	}

	public interface OnListener {
		void onPress();

		void onClick();

		void onCancel();
	}

	private class Ripple extends View {

		private int color;
		private int radius;

		public Ripple(Context context) {
			super(context);
			setVisibility(INVISIBLE);
		}

		public Ripple(Context context, int color, int radius) {
			super(context);
			setVisibility(INVISIBLE);
			this.color = color;
			this.radius = radius;
		}

		public void changeRadius(int r) {
			this.radius = r;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// paint is shared with the outer view and recolored before each draw, so it must
			// already have been created by init.
			paint.setColor(color);
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
		}
	}
}
