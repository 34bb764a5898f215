/*
 * Each text change that adds characters re-parses the whole raw text. The result is swapped in
 * only when it holds more images than the current text, and the caret then keeps its distance from
 * the end.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.tallaren.superapp.helper.emoticon.EmoticonUtils;

/**
 * Edit text that shows the emoticon codes typed or pasted into it as their images (the raw text
 * is EmoticonUtils.getRawTextFromSpan of getText()).
 */
public class EmoEditText extends AppCompatEditText {
    private boolean replacing;

    public EmoEditText(Context context) {
        super(context);
    }

    public EmoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // replacing stops the setText below from re-entering this method; changes that only delete
        // are skipped.
        if (replacing || lengthAfter == 0 || !(text instanceof Spanned)) return;
        Spanned current = (Spanned) text;
        Spanned spanned = EmoticonUtils.getSpanned(getContext(), EmoticonUtils.getRawTextFromSpan(current), getTextSize());
        if (spanned.getSpans(0, spanned.length(), ImageSpan.class).length
                <= current.getSpans(0, current.length(), ImageSpan.class).length) return;
        // Measured from the end because the replacement can change the length before the caret:
        // caret 8 of 10 gives fromEnd 2, so the new caret is the new length minus 2. A selection
        // end of -1 counts as 0.
        int fromEnd = text.length() - Math.max(getSelectionEnd(), 0);
        replacing = true;
        setText(spanned);
        replacing = false;
        setSelection(Math.max(0, Math.min(spanned.length(), spanned.length() - fromEnd)));
    }
}
