/*
 * A press-and-drag control: a relative layout that owns two circle child views and reacts to its
 * own touch stream. On press it shows both circles, calls a() on the animator set holding the
 * background circle's scale animators, and tells the listener the ripple started. Dragging sets
 * the press circle's radius to the finger's distance from the centre, clamped between minRadius
 * and maxRadius, and reaching maxRadius reports completion. Release, cancel or completion hides
 * the circles and resets state in stopRipple, which reports a cancel unless the ripple completed.
 * readAttributes must have run first, because it creates the circles, paint and animators that the
 * touch path uses.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lordenix.kakoak.app.AppAttrs;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class RippleActionCall extends RelativeLayout implements View.OnTouchListener {
    private static final String TAG = RippleActionCall.class.getSimpleName();
    private RippleListener listener;
    private int backgroundColor;
    private int pressColor;
    private int duration;
    /**
     * Pixel radius both circles start from; also the lower clamp while dragging and the divisor
     * for the scale target.
     */
    private int minRadius;
    /**
     * Half the ripple width set in setRippleSize; upper clamp and the distance at which a drag
     * counts as complete.
     */
    private int maxRadius;
    /**
     * Set on ACTION_DOWN and cleared in stopRipple; moves are ignored while it is false.
     */
    private boolean touching = false;
    /**
     * Keeps startRipple from acting twice and tells stopRipple whether to call c() on the set.
     */
    private boolean animating = false;
    private AnimatorSet animatorSet;
    private ArrayList<Animator> animators;
    private RippleCircle backgroundCircle, pressCircle;
    private LayoutParams layoutParams;
    /**
     * Shared by both circles; each sets its own color on it before drawing.
     */
    private Paint paint;

    /**
     * Skips readAttributes, so the circles, paint and animator set stay null, and the touch path
     * needs them.
     */
    public RippleActionCall(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public RippleActionCall(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    public RippleActionCall(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index bits; second-finger down and up events fall to
        // default.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Logger.debug(TAG, "action down");
                v.setPressed(true);
                touching = true;
                startRipple();
                if (listener != null) {
                    listener.onRippleStart();
                }
                break;
            case MotionEvent.ACTION_UP:
                Logger.debug(TAG, "action up");
                stopRipple(false);
                break;
            case MotionEvent.ACTION_MOVE:
                updateRipple(event);
                Logger.debug(TAG, "action move");
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.debug(TAG, "action cancel");
                stopRipple(false);
                break;
            default:
                break;
        }
        // The result comes from the layout's own onTouchEvent, and it must be true on ACTION_DOWN
        // for move and up events to reach this listener.
        return super.onTouchEvent(event);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        // Nothing is built in the layout editor, so the preview shows an empty layout.
        if (isInEditMode()) return;

        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.AutoScrollViewPagerStyleable.RippleActionCall);
        // Indices 2, 0, 1 and 3 hold press color, background color, duration and minimum radius;
        // the colors fall back to app resources.
        pressColor = a.getColor(2, ContextCompat.getColor(context, R.color.ripple_answer_press));
        backgroundColor = a.getColor(0, ContextCompat.getColor(context, R.color.ripple_answer_background));
        duration = a.getInt(1, 300);

        // The default of 40 is used as pixels when the attribute is absent.
        minRadius = a.getDimensionPixelOffset(3, 40);

        a.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Starts at 100 x 100 pixels, so maxRadius is 50 until setRippleSize is called again.
        layoutParams = new LayoutParams(100, 100);

        // The background circle is added first, so it is drawn beneath the press circle.
        backgroundCircle = new RippleCircle(getContext(), backgroundColor, minRadius);
        addView(backgroundCircle);
        pressCircle = new RippleCircle(getContext(), pressColor, minRadius);
        addView(pressCircle);

        setRippleSize(layoutParams.width, layoutParams.height);
    }

    public void setListener(RippleListener listener) {
        this.listener = listener;
    }

    public void setRippleSize(int width, int height) {
        layoutParams.width = width;
        layoutParams.height = height;

        // With 100 px width and minRadius 40: maxRadius 50 and delta 1.25, the scale the
        // background animators end at. The division is in float, so minRadius 0 gives Infinity
        // instead of throwing.
        maxRadius = width / 2;

        float delta = (float) maxRadius / minRadius;

        // Both circles share this one params object, so they always have the same size.
        backgroundCircle.setLayoutParams(layoutParams);
        pressCircle.setLayoutParams(layoutParams);

        // Each call builds a new set, which replaces the one startRipple and stopRipple act on.
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(backgroundCircle, "ScaleX", 1f, delta);
        scaleX1.a(0);
        scaleX1.b(1);
        scaleX1.a((long) duration);
        animators.add(scaleX1);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(backgroundCircle, "ScaleY", 1f, delta);
        scaleY1.a(0);
        scaleY1.b(1);
        scaleY1.a((long) duration);
        animators.add(scaleY1);


        animatorSet.a(animators);
    }

    private void startRipple() {
        if (!animating) {
            backgroundCircle.setVisibility(View.VISIBLE);
            animatorSet.a();
            pressCircle.setVisibility(View.VISIBLE);
            animating = true;
        }
    }

    private void updateRipple(MotionEvent event) {
        if (!touching) return;

        int center = distanceFromCenter(event);
        // With maxRadius 50, a finger 30 px across and 40 px down from the centre is 50 away; it
        // is clamped to 50, which counts as complete.
        if (center < minRadius) {
            center = minRadius;
        } else if (center > maxRadius) {
            center = maxRadius;
        }

        pressCircle.setRadius(center);

        if (center >= maxRadius) {
            if (listener != null) {
                listener.onRippleComplete();
            }
            // Passing true suppresses onRippleCancel, and touching is cleared, so later moves in
            // this gesture are ignored.
            stopRipple(true);
        }
    }

    private void stopRipple(boolean complete) {
        if (pressCircle.getVisibility() == View.VISIBLE) {
            pressCircle.setVisibility(View.GONE);
            // The press radius is reset so the next press starts at minRadius.
            pressCircle.setRadius(minRadius);
        }

        if (backgroundCircle.getVisibility() == View.VISIBLE) {
            backgroundCircle.setVisibility(View.GONE);
        }

        if (animating) {
            animatorSet.c();
            animating = false;
        }

        touching = false;
        if (!complete && listener != null) {
            listener.onRippleCancel();
        }
    }

    private int distanceFromCenter(MotionEvent event) {
        // The centre is taken as (maxRadius, maxRadius), the middle of a square of side 2 x
        // maxRadius at the layout's top-left.
        int x = Math.abs((int) event.getX() - maxRadius);
        int y = Math.abs((int) event.getY() - maxRadius);

        return (int) Math.sqrt(x * x + y * y);
    }

    public static interface RippleListener {
        public void onRippleStart();

        public void onRippleComplete();

        public void onRippleCancel();
    }

    private class RippleCircle extends View {
        private int color;
        private int radius;

        public RippleCircle(Context context, int color, int radius) {
            super(context);
            // Hidden until startRipple makes it visible.
            setVisibility(View.INVISIBLE);
            this.color = color;
            this.radius = radius;
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            paint.setColor(color);
            // The radius is independent of the view's size; the circle is drawn at the view's
            // centre with the shared paint.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }

        public void setRadius(int radius) {
            this.radius = radius;
            invalidate();
        }
    }
}
