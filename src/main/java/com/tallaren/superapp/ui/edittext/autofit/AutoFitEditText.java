/*
 * Shrinks the text size until the whole text fits in the box inside the compound padding, and
 * refits whenever the text or the view size changes. fit always starts from the size the view had
 * when it was built. It then steps down one pixel at a time and lays the text out with
 * StaticLayout at each size, so deleting text lets the size grow back.
 */
package com.tallaren.superapp.ui.edittext.autofit;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose text size shrinks, from the size it was given down to a minimum (8sp), until
 * the whole text fits in the view's box; it grows back as text is removed.
 */
public class AutoFitEditText extends AppCompatEditText {
    /**
     * Starting size in pixels, read after the superclass constructor has applied the layout's
     * attributes.
     */
    private final float maxTextSize;
    private final Float minTextSize;
    private boolean fitting;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        // 8sp in pixels, so the floor follows the user's font scale.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
    }

    public Float get_minTextSize() {
        return minTextSize;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // While the superclass constructor runs, the view has no width yet, so fit returns here
        // before the size fields are used. The fitting flag stops re-entry while setTextSize below
        // runs.
        if (fitting || width <= 0 || height <= 0 || maxTextSize <= 0) return;
        CharSequence text = getText() == null ? "" : getText();
        // Trial sizes go on this copy, so the view's own paint keeps its size until the final
        // setTextSize.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Example: start 48px, floor 16.5px. The sizes 48, 47 and so on are tried. If none fits,
        // size ends at 16 and the clamp below lifts it to 16.5.
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(getIncludeFontPadding()).build();
            if (layout.getHeight() <= height) break;
            size -= 1;
        }
        fitting = true;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
        fitting = false;
    }
}
