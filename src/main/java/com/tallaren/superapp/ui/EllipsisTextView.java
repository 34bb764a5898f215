package com.tallaren.superapp.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.helper.emoticon.EmoticonUtils;

/**
 * Text view that ends its text with an ellipsis when the text needs more than maxLines lines: the
 * text is cut at the end of the last allowed line and "…" replaces its last character.
 */
public class EllipsisTextView extends AppCompatTextView {
    public static final String ELLIPSIS = "\u2026";
    private int textId;
    private CharSequence fullText;
    private boolean cutting;
    private int cutWidth = -1;
    private int cutMaxLines = -1;

    public EllipsisTextView(Context context) {
        super(context);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getTextId() {
        return textId;
    }

    /**
     * Shows text (a title or message) with its emoticons as images; textId identifies it, entry is
     * the object it belongs to.
     */
    public void setEmoticon(Context context, String text, int textId, Object entry) {
        this.textId = textId;
        setText(text == null ? null : EmoticonUtils.getSpanned(context, text, getTextSize()));
    }

    public void setEmoticonStatus(Context context, String status, int textId, Object entry) {
        setEmoticon(context, status, textId, entry);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!cutting) {
            fullText = text;
            cutWidth = -1;
        }
        super.setText(text, type);
    }

    /**
     * The text is cut again only when it, the width or maxLines changed since the last cut, so a
     * cut does not start another layout pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (fullText == null || (width == cutWidth && getMaxLines() == cutMaxLines)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (getText() != fullText) setCutText(fullText);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        cutWidth = width;
        cutMaxLines = getMaxLines();
        Layout layout = getLayout();
        if (layout == null || getMaxLines() <= 0 || getMaxLines() == Integer.MAX_VALUE) return;
        CharSequence cut = ellipsize(fullText, layout, getMaxLines());
        if (cut != fullText) {
            setCutText(cut);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void setCutText(CharSequence text) {
        cutting = true;
        setText(text);
        cutting = false;
    }

    /**
     * The text unchanged when the layout has at most maxLines lines, else the text up to the end of
     * line maxLines (without trailing blanks), its last character replaced by the ellipsis.
     */
    public static CharSequence ellipsize(CharSequence text, Layout layout, int maxLines) {
        if (text == null || layout.getLineCount() <= maxLines) return text;
        int end = layout.getLineEnd(maxLines - 1);
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
        end = Math.max(0, end - 1);
        return new SpannableStringBuilder(text.subSequence(0, end)).append(ELLIPSIS);
    }
}
