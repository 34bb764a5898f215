/*
 * Everything is drawn by onDraw, which does not call super, so the normal text drawing, cursor and
 * background are replaced. The constructor sets up colours and the slot count. It installs a
 * length filter so the text can never outgrow the slots. onTextChanged clears the fail state and
 * reports a full code.
 */
package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.tallaren.superapp.R;

/**
 * Code entry drawn as one slot per character (the slot count is android:maxLength, 6 without it):
 * each slot shows its character above a line. When the last slot is filled the
 * OnPinEnteredListener gets the code. setFail colours the lines with the error colour until the
 * text changes.
 */
public class PinEntryEditText extends AppCompatEditText {
    private int maxLength = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineColor;
    private int errorColor;
    private boolean failed;
    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText);
        lineColor = a.getColor(R.styleable.PinEntryEditText_pin_lineColor, getCurrentTextColor());
        errorColor = a.getColor(R.styleable.PinEntryEditText_pin_errorColor, 0xFFE53935);
        a.recycle();
        // The slot count is read from the raw android maxLength attribute. Without attributes it
        // is 6.
        maxLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        // setFilters replaces any filters already set on the view, so only this length limit is
        // kept.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setCursorVisible(false);
        setBackground(null);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }

    public void setFail() {
        failed = true;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any change, including deleting, drops the error colour before the redraw that follows
        // the change.
        failed = false;
        // The code is reported only when characters were added and the text reached full length.
        // With 6 slots, typing the sixth digit gives lengthBefore 0 and lengthAfter 1, so it
        // fires. Replacing one character of a full code keeps the lengths equal, so it does not
        // fire.
        if (onPinEnteredListener != null && text != null && text.length() == maxLength && lengthAfter > lengthBefore) {
            onPinEnteredListener.onPinEntered(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 600, no padding and 6 slots give slot 100 and space 20. Each line then
        // runs from 10 to 90 inside its slot, leaving a 20-pixel gap between lines.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) maxLength;
        float space = slot / 5;
        float bottom = getHeight() - getPaddingBottom();
        linePaint.setColor(failed ? errorColor : lineColor);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        for (int i = 0; i < maxLength; i++) {
            float left = getPaddingLeft() + i * slot + space / 2;
            float right = left + slot - space;
            canvas.drawLine(left, bottom, right, bottom, linePaint);
            if (i < length) {
                // One character is drawn centred over its line, with its baseline two stroke
                // widths above the line.
                canvas.drawText(text, i, i + 1, (left + right) / 2, bottom - linePaint.getStrokeWidth() * 2, textPaint);
            }
        }
    }

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }
}
