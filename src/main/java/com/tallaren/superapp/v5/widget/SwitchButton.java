/*
 * Draws a two-state switch and keeps its state in one field. Taps go through toggle, which sets
 * the state with setChecked and then reports it. onMeasure sizes the view, and onDraw paints the
 * track and thumb from the checked field on every pass.
 */
package com.tallaren.superapp.v5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;

/**
 * On/off switch of the settings screens: a rounded track with a round thumb, on the right and in
 * the main colour when checked. A tap flips it and tells the OnCheckedChangeListener; setChecked
 * changes it silently.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state returns early and skips the redraw.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
    }

    /**
     * Flips the state and tells the listener, as a tap does.
     */
    public void toggle() {
        setChecked(!checked);
        // The listener runs after the state has changed, so isChecked() inside it already gives
        // the new value.
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 48 by 28 dp plus padding, resolved against the parent's spec. At
        // density 2 with no padding that asks for 96 by 56 pixels.
        setMeasuredDimension(resolveSize(Math.round(48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2;
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.v5_main_color) : 0xFFBDBDBD);
        // Alpha is set after setColor, because setColor replaces the alpha too. A disabled switch
        // draws at 110 of 255.
        paint.setAlpha(isEnabled() ? 255 : 110);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float inset = radius * 0.15f;
        // The thumb centre sits one track radius in from the chosen end. For a 56 px high track
        // the radius is 28, the inset 4.2 and the thumb radius 23.8.
        float cx = checked ? track.right - radius : track.left + radius;
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
