/*
 * PIN entry field built on an EditText that does not draw its text; it paints one circle per slot
 * instead, filled for typed characters and empty for the rest. A LengthFilter set in setItemCount
 * caps input at the slot count. Each text change records whether it was a deletion and, with
 * animation on, starts a grow animation for the last filled slot. That slot's radius lives in
 * radii and onDraw reads it back. Layout size comes from the circle radius, spacing and slot
 * count, not from the text.
 */
package com.lordenix.kakoak.v5.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.lordenix.kakoak.app.AppAttrs;
import com.tallaren.superapp.R;

/**
 * View nhập pin code viết dựa trên AppCompatEditText
 */
public class ViewPIN extends AppCompatEditText {
    private int itemCount;
    private int emptyColor;
    private int filledColor;
    private int spacing;
    private int circleRadius;
    /**
     * Animated radius per slot; only the last filled slot reads it, and the others draw at full
     * circleRadius.
     */
    private float[] radii;
    private Paint emptyPaint;
    private Paint filledPaint;
    private boolean animateOnChange;
    /**
     * True after a deletion, so the new last filled circle draws at full size instead of its
     * animated radius.
     */
    private boolean lastChangeDeletion;

    public ViewPIN(Context context) {
        super(context);
    }

    public ViewPIN(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses pinViewStyle from the theme as the default style.
        readAttributes(attrs, R.attr.pinViewStyle);
    }

    public ViewPIN(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Lấy các thuộc thính từ file xml
     *
     * @param attrs
     * @param defStyleAttr
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        // The view paints its own circles, so the cursor and background are turned off.
        setCursorVisible(false);
        setBackground(null);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, AppAttrs.AutoScrollViewPagerStyleable.ViewPIN, defStyleAttr, 0);
        //kích thước pin
        circleRadius = attributes.getDimensionPixelSize(4, 30);
        //khoảng cách giữa các pin
        spacing = attributes.getDimensionPixelSize(3, 10);
        //thuộc tính animation pin
        animateOnChange = attributes.getBoolean(5, true);
        //số lượng pin code cần nhập
        itemCount = attributes.getInt(2, 4);
        //màu pin rỗng
        emptyColor = attributes.getColor(1, Color.LTGRAY);
        //màu pin điền đầy dữ liệu
        filledColor = attributes.getColor(0, ContextCompat.getColor(getContext(), R.color.colorAccent));
        attributes.recycle();
        // One radius entry per slot, sized from the count read from XML.
        radii = new float[itemCount];

        filledPaint = new Paint();
        filledPaint.setAntiAlias(true);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(filledColor);
        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(emptyColor);
        // Installs the length filter that rejects input past itemCount.
        setItemCount(itemCount);
        boolean animate = animateOnChange;
        lastChangeDeletion = false;

    }

    /**
     * super.onDraw is not called, so the typed characters themselves never appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawFilledCircles(canvas);
        drawEmptyCircles(canvas);
    }

    /**
     * Vẽ pin rỗng chưa input dữ liệu
     *
     * @param canvas
     */
    private void drawEmptyCircles(Canvas canvas) {
        // Centers step by one diameter plus spacing: with no padding, radius 30 and spacing 10,
        // slot 2 sits at 2 * 10 + 30 + 2 * 60 = 170.
        for (int i = length(); i < itemCount; i++) {
            canvas.drawCircle(getPaddingLeft() + i * spacing + (circleRadius) + i * circleRadius * 2, getPaddingTop() + circleRadius, circleRadius, emptyPaint);
        }
    }

    /**
     * Vẽ pin đã điền dữ liệu cho người dùng
     *
     * @param canvas
     */
    private void drawFilledCircles(Canvas canvas) {
        for (int i = 0; i < length(); i++) {
            Log.e("debug", "index = " + (i + 1) + " radius = " + radii[i]);
            // Only the newest filled circle uses its animated radius, and only when the last edit
            // added text.
            canvas.drawCircle(getPaddingLeft() + i * spacing + (circleRadius) + i * circleRadius * 2,
                    getPaddingTop() + circleRadius,
                    i == length() - 1 && !lastChangeDeletion ? radii[i] : circleRadius,
                    filledPaint);
        }

    }

    /**
     * Thiết lập lại số lượng pin
     *
     * @param itemCount
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurePin(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Đọc kích thước view cần vẽ
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void measurePin(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 4 slots, radius 30, spacing 10 and no padding need 4 * 60 + 3 * 10 = 270 in
        // width and 60 + 15 = 75 in height.
        int width = getPaddingLeft() + getPaddingRight() + itemCount * circleRadius * 2 + (itemCount - 1) * spacing;
        int height = getPaddingTop() + getPaddingBottom() + circleRadius * 2 + 15;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = 0, heightSize = 0;
        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // EXACTLY keeps the given size, AT_MOST takes the smaller of it and the needed size, and
        // UNSPECIFIED takes the needed size; a shortfall is only logged.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(width, widthSize);
            } else {
                widthSize = width;
            }
        }
        if (widthSize < width) {
            Log.e("Pin view ", "width size pin view is not enough to show view");
        }

        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize);
            } else {
                heightSize = height;
            }
        }

        if (heightSize < height) {
            Log.e("Pin view ", "height size pin view is not enough to show view");
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Nhận thông tin kí tự thay đổi
     *
     * @param text
     * @param start
     * @param lengthBefore
     * @param lengthAfter
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A deletion is any change that leaves fewer characters than it replaced.
        if (lengthAfter < lengthBefore) {
            lastChangeDeletion = true;
        } else {
            lastChangeDeletion = false;
        }
        // Animates the slot at the new end even after a deletion, where lastChangeDeletion keeps
        // that slot at full size.
        if (animateOnChange && length() > 0) {
            animateCircle(length() - 1);
        }
    }

    /**
     * Chạy animation cho hiệu ứng view pin thay đổi
     *
     * @param index
     */
    private void animateCircle(final int index) {
        // Grows the radius from 30% to 100% of circleRadius over 400 ms, for example 9 to 30 for
        // radius 30.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.3f, 1);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                radii[index] = circleRadius * value;
                // Redraws only while index is still the last filled slot, so an older animation
                // stops repainting once more text arrives.
                if (length() > 0 && index == length() - 1) {
                    postInvalidate();
                }
            }
        });
        valueAnimator.start();
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * Setting null empties the field, which counts as a deletion in onTextChanged when text was
     * present.
     */
    public void clear() {
        setText(null);
    }
}
