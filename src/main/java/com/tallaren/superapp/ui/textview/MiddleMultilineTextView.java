/*
 * setText records the caller's full text; onMeasure then trims it in the middle until it fits the
 * line limit and sets the trimmed text without overwriting that record. The shortening flag is
 * what tells the two kinds of setText apart.
 */
package com.tallaren.superapp.ui.textview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shortens a text longer than its lines (maxLines, else 2) in the middle, so that
 * its start and its end (e.g. a file's extension) stay visible: "long_fil…name.pdf".
 */
public class MiddleMultilineTextView extends AppCompatTextView {
    private CharSequence full;
    private boolean shortening;

    public MiddleMultilineTextView(Context context) {
        super(context);
    }

    public MiddleMultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!shortening) full = text;
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (full == null || width <= 0) return;
        // An unset or unlimited line count (zero or below, or MAX_VALUE) falls back to 2 lines.
        int maxLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 2;
        String text = full.toString(), shown = text;
        // Each pass keeps one character fewer, the head taking the extra one when keep is odd: for
        // a 10-character text, keep 9 gives 5 head and 4 tail characters around the ellipsis. Each
        // pass builds a StaticLayout.
        for (int keep = text.length() - 1; keep > 0 && lineCount(shown, width) > maxLines; keep--) {
            int head = (keep + 1) / 2;
            shown = text.substring(0, head) + "\u2026" + text.substring(text.length() - (keep - head));
        }
        // Only a changed text is set and measured again, so the next onMeasure, finding the same
        // text, stops there.
        if (!shown.contentEquals(getText())) {
            shortening = true;
            setText(shown);
            shortening = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int lineCount(String text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getLineCount();
    }
}
