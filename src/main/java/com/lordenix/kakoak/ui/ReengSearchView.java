/*
 * An edit text for search input that shows a search icon at the start, adds a clear icon at the
 * end while it holds text, and turns taps on its compound drawables into side callbacks. Both
 * icons come from styled attributes, and afterTextChanged swaps the drawable set on each edit.
 * Each swap passes through the setCompoundDrawables override, which caches the non-null sides for
 * onTouchEvent to hit-test. A tap on the end icon empties the field, which runs afterTextChanged
 * again and drops the clear icon. The back key is reported to the same listener before the input
 * method handles it.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lordenix.kakoak.app.AppAttrs;
import com.lordenix.kakoak.util.Logger;

public class ReengSearchView extends AppCompatEditText implements TextWatcher {
    /**
     * Last non-null drawable passed for each side, read by onTouchEvent for hit tests; a later
     * null for a side leaves its cached value in place.
     */
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    private int touchX;
    private int touchY;
    private DrawableClickListener listener;
    private Drawable searchIcon;
    private Drawable clearIcon;

    /**
     * Without an attribute set both icons stay null, so the view starts with no compound
     * drawables.
     */
    public ReengSearchView(Context context) {
        super(context);
        initAttributes(context, null);
        this.addTextChangedListener(this);
    }

    public ReengSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        this.addTextChangedListener(this);
    }

    public ReengSearchView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        this.addTextChangedListener(this);
    }

    /*
    * init attributes
    * */
    private void initAttributes(Context context, AttributeSet attr) {
        if (attr != null) {
            // Index 1 holds the search icon and index 0 the clear icon; only the search icon is
            // shown until text is typed.
            TypedArray typedArray = context.obtainStyledAttributes(attr, AppAttrs.AutoScrollViewPagerStyleable.ReengSearchView, 0, 0);
            try {
                searchIcon = typedArray.getDrawable(1);
                clearIcon = typedArray.getDrawable(0);
                setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
            } catch (Exception e) {
                Logger.error("ReengSearchView", "Exception", e);
            } finally {
                // Recycled in finally so the TypedArray is returned even when reading a drawable
                // throws.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setCompoundDrawables(final Drawable left, final Drawable top, final Drawable right, final Drawable bottom) {
        if (left != null) {
            leftDrawable = left;
        }
        if (right != null) {
            this.rightDrawable = right;
        }
        if (top != null) {
            topDrawable = top;
        }
        if (bottom != null) {
            bottomDrawable = bottom;
        }
        // setCompoundDrawablesWithIntrinsicBounds in TextView routes through this method, so the
        // caches also follow each call made in afterTextChanged.
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is hit-tested; every other action goes straight to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            // Top and bottom hits notify the listener but still pass the touch on to the edit
            // text.
            if (bottomDrawable != null && bottomDrawable.getBounds().contains(touchX, touchY)) {
                if (listener != null) {
                    listener.onDrawableClick(DrawableClickListener.DrawableSide.BOTTOM);
                }
                return super.onTouchEvent(event);
            }
            if (topDrawable != null && topDrawable.getBounds().contains(touchX, touchY)) {
                if (listener != null) {
                    listener.onDrawableClick(DrawableClickListener.DrawableSide.TOP);
                }
                return super.onTouchEvent(event);
            }
            if (leftDrawable != null) {
                Rect bounds = leftDrawable.getBounds();
                // magic with -13 to make it more easy to click!
                int toHorizon = (int) (13 * getResources().getDisplayMetrics().density + 0.5);
                int x = touchX;
                int y = touchY;
                if (!bounds.contains(touchX, touchY)) {
                    x = touchX - toHorizon;
                    y = touchY - toHorizon;
                    if (x <= 0) {
                        x = touchX;
                    }
                    if (y <= 0) {
                        y = touchY;
                    }
                    // avoid touch event too far from bounds
                    if (x < y) {
                        y = x;
                    }
                }
                // A left hit counts only when a listener is set; the event is then rewritten to
                // ACTION_CANCEL and consumed.
                if (bounds.contains(x, y) && listener != null) {
                    listener.onDrawableClick(DrawableClickListener.DrawableSide.LEFT);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return true;
                }
            }
            if (rightDrawable != null) {
                Rect bounds = rightDrawable.getBounds();
                // magic with -13 to make it more easy to click!
                int x, y;
                int extraTapRight = 13;
                x = touchX + extraTapRight;
                y = touchY - extraTapRight;
                // x becomes the distance from the right edge minus 13 px: width 600 with a touch
                // at (560, 30) tests (27, 17) against the drawable's bounds.
                x = getWidth() - x;
                // A touch within 13 px of the right edge gives a negative value, so 13 is added
                // back: a touch at x 595 gives -8 + 13 = 5.
                if (x <= 0) {
                    x += extraTapRight;
                }
                if (y <= 0) {
                    y = touchY;
                }
                if (bounds.contains(x, y)) {
                    if (listener != null) {
                        listener.onDrawableClick(DrawableClickListener.DrawableSide.RIGHT);
                    }
                    // The text is cleared whether or not a listener is set.
                    this.setText("");
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return true;
                }
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        rightDrawable = null;
        bottomDrawable = null;
        leftDrawable = null;
        topDrawable = null;
        searchIcon = null;
        clearIcon = null;
        super.finalize();
    }

    public void setDrawableClickListener(final DrawableClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // The key action is not checked, so the listener hears each back key event that reaches
        // this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onKeyPreIme2(keyCode);
            }
        }
        // Returning false lets the back key go on to normal handling.
        return false;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // An empty field shows only the search icon; any text adds the clear icon on the right.
        if (TextUtils.isEmpty(editable)) {
            setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);
        }

    }

    public static interface DrawableClickListener {

        public static enum DrawableSide {TOP, BOTTOM, LEFT, RIGHT}

        public void onDrawableClick(DrawableSide target);

        public void onKeyPreIme2(int keyCode);
    }
}
