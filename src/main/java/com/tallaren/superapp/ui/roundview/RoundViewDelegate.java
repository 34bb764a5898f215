package com.tallaren.superapp.ui.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.tallaren.superapp.R;

/**
 * Background of the round views: a rounded rectangle in the background colour, with a stroke, and
 * the press colour while pressed. Attributes are those of the RoundView styleable.
 */
class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private boolean radiusHalfHeight;
    /** False while neither the attributes nor a setter gave a colour or stroke: the view keeps its own background. */
    private boolean styled;

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        backgroundPressColor = a.getColor(R.styleable.RoundView_rv_backgroundPressColor, Integer.MAX_VALUE);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        styled = a.hasValue(R.styleable.RoundView_rv_backgroundColor) || a.hasValue(R.styleable.RoundView_rv_strokeWidth);
        a.recycle();
    }

    void setBackgroundColor(int color) {
        styled = true;
        backgroundColor = color;
        apply();
    }

    void setBackgroundColorAndPress(int color, int pressColor) {
        styled = true;
        backgroundColor = color;
        backgroundPressColor = pressColor;
        apply();
    }

    void setStroke(int color, int width) {
        styled = true;
        strokeColor = color;
        strokeWidth = width;
        apply();
    }

    void setCornerRadius(int radius) {
        styled = true;
        cornerRadius = radius;
        apply();
    }

    int getCornerRadius() {
        return radiusHalfHeight ? view.getHeight() / 2 : cornerRadius;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(getCornerRadius());
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    /**
     * Sets the view's background; without a press colour (or with the press colour equal to the
     * background) it is one shape, else a state list.
     */
    void apply() {
        if (!styled) return;
        if (backgroundPressColor == Integer.MAX_VALUE || backgroundPressColor == backgroundColor) {
            view.setBackground(shape(backgroundColor));
        } else {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
            states.addState(new int[]{}, shape(backgroundColor));
            view.setBackground(states);
        }
    }
}
