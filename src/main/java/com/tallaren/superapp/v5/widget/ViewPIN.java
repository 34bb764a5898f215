/*
 * An EditText that shows its content as a row of filled circles instead of text, one circle per
 * slot. Slots already typed are drawn in the pin colour and the rest in the background colour.
 * Each text change records whether the text shrank and, while text remains, starts an animator
 * that grows the newest circle from 30% to full radius. The animator writes into arrayRadius, and
 * drawPin reads it for the last typed slot. init reads the styled attributes, builds both paints
 * and limits input length to the slot count through setItemCount.
 */
package com.tallaren.superapp.v5.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;

public class ViewPIN extends AppCompatEditText {

    private Paint pinPaint;
    private Paint pinPaintBackground;
    private int colorPin;
    private int colorPinBackground;
    private int itemCount;
    private int itemRadius;
    private int itemMargin;
    private boolean useAnimation;
    private static final int DURATION_ANIMATION = 400;
    private boolean isDeleteAction;
    /**
     * Animated radius for each slot, written by startAnimation; it is allocated once in init from
     * the styled item count.
     */
    private float[] arrayRadius;

    public ViewPIN(Context context) {
        super(context);
    }

    public ViewPIN(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, AppResources.attr.pinViewStyle);
    }

    public ViewPIN(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Draws one circle per entered character. Centre x is padding + r + i·2r + i·margin; with r 30
     * and margin 10, slot 2 sits at padding + 170. Only the last slot uses its animated radius,
     * and only when the last change was not a deletion, so deleting leaves full-size circles.
     */
    private void drawPin(Canvas canvas) {
        for (int i = 0; i < length(); i++) {
            String logMessage = "index = " + (i + 1) + " radius = " + arrayRadius[i];
            canvas.drawCircle(getPaddingLeft() + itemRadius + i * (2 * itemRadius) + (i * itemMargin),
                    getPaddingTop() + itemRadius,
                    i == (length() - 1) && !isDeleteAction ? arrayRadius[i] : itemRadius, pinPaint);
        }
    }

    /**
     * Fills the remaining slots, from length() up to itemCount, with the same x formula so they
     * continue the row.
     */
    private void drawPinNotHaveText(Canvas canvas) {
        for (int i = length(); i < itemCount; i++) {
            canvas.drawCircle(getPaddingLeft() + itemRadius + i * (2 * itemRadius) + (i * itemMargin),
                    getPaddingTop() + itemRadius,
                    itemRadius, pinPaintBackground);
        }
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Hiding the cursor and the background leaves only the circles visible.
        setCursorVisible(false);
        setBackground(null);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, AppResources.styleable.ViewPIN, defStyleAttr, 0);

        // Fallback sizes are raw pixels: radius 30 and margin 10.
        itemRadius = a.getDimensionPixelSize(
                AppResources.styleable.ViewPIN_item_radius, 30);
        itemMargin = a.getDimensionPixelSize(
                AppResources.styleable.ViewPIN_item_margin, 10);
        useAnimation = a.getBoolean(
                AppResources.styleable.ViewPIN_use_animation, true);
        itemCount = a.getInt(
                AppResources.styleable.ViewPIN_item_count, 4);
        colorPinBackground = a.getColor(
                AppResources.styleable.ViewPIN_color_pin_background, Color.LTGRAY);
        colorPin = a.getColor(
                AppResources.styleable.ViewPIN_color_pin,
                ContextCompat.getColor(getContext(), AppResources.color.colorAccent));

        a.recycle();

        arrayRadius = new float[itemCount];

        pinPaint = new Paint();
        pinPaint.setAntiAlias(true);
        pinPaint.setStyle(Paint.Style.FILL);
        pinPaint.setColor(colorPin);

        pinPaintBackground = new Paint();
        pinPaintBackground.setAntiAlias(true);
        pinPaintBackground.setStyle(Paint.Style.FILL);
        pinPaintBackground.setColor(colorPinBackground);

        // Installs a LengthFilter so the text can never hold more characters than there are slots.
        setItemCount(itemCount);

        isDeleteAction = false;
    }

    /**
     * Default width for 4 slots with r 30 and margin 10 is 240 + 30 = 270 plus horizontal padding;
     * height is the diameter plus vertical padding plus 15. EXACTLY takes the given size, AT_MOST
     * clamps the default to it, and UNSPECIFIED keeps the default.
     */
    private void measureSize(int widthMeasureSpec, int heightMeasureSpec) {


        int defaultWith = itemRadius * 2 * itemCount + (itemCount - 1) * itemMargin + getPaddingLeft() + getPaddingRight();
        int defaultHeight = itemRadius * 2 + getPaddingTop() + getPaddingBottom() + 15;

        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int withSize = MeasureSpec.getSize(widthMeasureSpec);

        int withResult = defaultWith;

        if (modeW == MeasureSpec.EXACTLY) {

            withResult = withSize;

        } else if (modeW == MeasureSpec.AT_MOST) {

            withResult = Math.min(defaultWith, withSize);

        }


        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightResult = defaultHeight;

        if (modeH == MeasureSpec.EXACTLY) {
            heightResult = heightSize;

        } else if (modeH == MeasureSpec.AT_MOST) {

            heightResult = Math.min(defaultHeight, heightSize);
        }

        setMeasuredDimension(withResult, heightResult);

    }

    /**
     * Scales the radius from 0.3 to 1 of itemRadius over 400 ms with deceleration, so a radius of
     * 30 starts at 9.
     */
    private void startAnimation(final int position) {

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.3f, 1);
        valueAnimator.setDuration(DURATION_ANIMATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();

                arrayRadius[position] = value * itemRadius;

                // Redraws only while this slot is still the last typed one; if another character
                // arrives first, the old animator keeps writing its value but no longer
                // invalidates.
                if (length() > 0 && position == length() - 1) {
                    postInvalidate();
                }
            }
        });
        valueAnimator.start();
    }

    public int getItemCount() {
        return itemCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPin(canvas);
        drawPinNotHaveText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setMeasuredDimension inside measureSize satisfies the measure contract, so super is not
        // needed.
        measureSize(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The flag makes drawPin use the full radius after a deletion, even though the animation
        // below also restarts for the new last slot.
        if (lengthAfter < lengthBefore) {
            isDeleteAction = true;
        } else {
            isDeleteAction = false;
        }

        if (useAnimation && length() > 0) {
            startAnimation(length() - 1);
        }
    }

    public void reset() {
        // Clearing goes through onTextChanged as a deletion with length 0, so no animation starts.
        setText(null);
    }

    public void setItemCount(int itemCount) {

        this.itemCount = itemCount;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});

    }
}
