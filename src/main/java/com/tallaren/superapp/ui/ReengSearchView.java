/*
 * An EditText used as a search box. It watches its own text and always shows the search icon on
 * the left, adding the clear icon on the right only while text is present. The
 * setCompoundDrawables override caches each non-null drawable passed in, and onTouchEvent
 * hit-tests those cached drawables on each press, reporting the touched side to a
 * DrawableClickListener. A press on the right icon also empties the field. The back key is
 * reported to the same listener before the keyboard handles it.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

public class ReengSearchView extends EditText implements TextWatcher {

    /**
     * Filled in by setCompoundDrawables. drawableSearch and drawableClear come from XML attributes
     * and stay null when the view is built in code.
     */
    private Drawable drawableTop, drawableBottom, drawableLeft, drawableRight, drawableSearch, drawableClear;
    private DrawableClickListener clickListener;

    /**
     * Coordinates of the latest ACTION_DOWN, in view pixels.
     */
    private int actionX, actionY;

    public ReengSearchView(Context context) {
        super(context);
        init(context, null);
        addTextChangedListener(this);
    }

    public ReengSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        addTextChangedListener(this);
    }

    public ReengSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        addTextChangedListener(this);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads both icons from the styleable attributes and shows the search icon at once.
            // The TypedArray is recycled in finally even if reading fails.
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.ReengSearchView, 0, 0);
            try {
                drawableSearch = a.getDrawable(AppResources.styleable.ReengSearchView_drawableSearch);
                drawableClear = a.getDrawable(AppResources.styleable.ReengSearchView_drawableClear);
                setCompoundDrawablesWithIntrinsicBounds(drawableSearch, null, null, null);
            } catch (Exception e) {
                Log.e("ReengSearchView", "Exception", e);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The framework routes these calls through the overridden setCompoundDrawables, so the
        // cached fields are refreshed on every text change.
        if (TextUtils.isEmpty(s)) {
            this.setCompoundDrawablesWithIntrinsicBounds(drawableSearch, null, null, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(drawableSearch, null, drawableClear, null);
        }
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void finalize() throws Throwable {
        drawableRight = null;
        drawableBottom = null;
        drawableLeft = null;
        drawableTop = null;
        drawableSearch = null;
        drawableClear = null;
        super.finalize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returns false so the back key still goes on to the IME and the view; the listener is
        // only notified.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (clickListener != null) {
                clickListener.onBackClick(keyCode);
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            actionX = (int) event.getX();
            actionY = (int) event.getY();
            // Top and bottom drawables are tested against the raw touch point. They are cached
            // only if something set them as compound drawables.
            if ((drawableBottom != null) && (drawableBottom.getBounds().contains(actionX, actionY))) {
                if (clickListener != null) {
                    clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
                }
                return super.onTouchEvent(event);
            }
            if ((drawableTop != null) && (drawableTop.getBounds().contains(actionX, actionY))) {
                if (clickListener != null) {
                    clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
                }
                return super.onTouchEvent(event);
            }
            if (drawableLeft != null) {
                Rect bounds = drawableLeft.getBounds();
                // 13 dp converted to pixels and rounded, e.g. 26 px at density 2.
                final int SLOP = (int) (13 * getResources().getDisplayMetrics().density + 0.5);
                int x, y;
                // Calculate the View coordinates
                x = actionX;
                y = actionY;

                // The touch event is inside the bounds of the drawable?
                if (!bounds.contains(x, y)) {
                    // Check if the touch event occurred around the drawable (margin of error)
                    x = actionX - SLOP;
                    y = actionY - SLOP;
                    if (x <= 0) x = actionX;
                    if (y <= 0) y = actionY;

                    // Since this is an square area, if the following is true, we can safely assume that the touch event occurred near the drawable
                    if (x < y) y = x;
                }
                // E.g. bounds (0,0,48,48), SLOP 26 and a press at (60,50): the raw point misses,
                // but the shifted point (34,24) hits, so LEFT is reported. With no listener the
                // press is not consumed and goes on to the right-drawable test.
                if (bounds.contains(x, y)) {
                    if (clickListener != null) {
                        clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return true;
                    }
                }
            }
            if (drawableRight != null) {
                Rect bounds = drawableRight.getBounds();
                int x, y;
                // Calculate the View coordinates
                x = actionX + 13;
                y = actionY - 13;

                // x becomes the distance from the right edge to a point 13 px right of the touch,
                // and y is lifted 13 px; each falls back if it is not positive. The drawable's own
                // bounds, which start at 0, are then tested. E.g. width 600, a 48 px icon and a
                // press at (560, 30): x = 600-573 = 27 and y = 17, a hit.
                x = getWidth() - x;
                if (x <= 0) x += 13;
                if (y <= 0) y = actionY;

                // The touch event is inside the bounds of the drawable?
                if (bounds.contains(x, y)) {
                    if (clickListener != null) {
                        clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                    }
                    // A hit reports RIGHT when a listener exists and clears the text either way.
                    // Clearing runs afterTextChanged, which removes the clear icon from the view.
                    setText("");
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return true;
                }
            } else {
                // With no right drawable, the press goes straight to the default handling.
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Null arguments do not clear the cached fields, so a drawable stays in the cache, and in
        // the touch tests, after it is removed from the view.
        if (left != null) {
            drawableLeft = left;
        }
        if (right != null) {
            drawableRight = right;
        }
        if (top != null) {
            drawableTop = top;
        }
        if (bottom != null) {
            drawableBottom = bottom;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Callback for presses on the compound drawables and for the back key reported from
     * onKeyPreIme.
     */
    public interface DrawableClickListener {
        enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

        void onClick(DrawablePosition target);

        void onBackClick(int keyCode);
    }
}
