/*
 * Setters only store settings and do not redraw, so they must run before setContent, which reads
 * them all. asyncSetText posts setContent to the view's queue, so it runs on the UI thread after
 * the work already queued. setContent builds the text through SmartTextLinker.linkify, adds the
 * label as its own span, and replaces the shown text.
 */
package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.SmartTextLinker;

/**
 * Description text with clickable links (OnLinkListener gets the link and its SmartTextLinker
 * type) and, when collapsed, a "read more" label: a text longer than the read-more length is cut
 * there and the label (OnReadMoreListener) follows; a label set by setReadMore always follows.
 */
public class LinkTextView extends AppCompatTextView {
    private int lengthReadMore = 100;
    private int readMoreRes = 0;
    private int colorReadMore = 0;
    private OnReadMoreListener onReadMoreListener;
    private OnLinkListener onLinkListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLengthReadMore(int lengthReadMore) {
        this.lengthReadMore = lengthReadMore;
    }

    public void setReadMore(int stringRes) {
        this.readMoreRes = stringRes;
    }

    public void setColorReadMore(int colorRes) {
        this.colorReadMore = colorRes;
    }

    public void setOnReadMoreListener(OnReadMoreListener listener) {
        this.onReadMoreListener = listener;
    }

    public void setOnLinkListener(OnLinkListener listener) {
        this.onLinkListener = listener;
    }

    public void asyncSetText(final String text, final boolean collapse) {
        post(() -> setContent(text, collapse));
    }

    public void setContent(String text, boolean collapse) {
        String content = text == null ? "" : text;
        boolean tooLong = content.length() > lengthReadMore;
        // The label needs collapse. With a label set, it shows even on short text. Without one, it
        // shows only when the text was cut. Not collapsed: full text, no label.
        boolean showReadMore = collapse && (tooLong || readMoreRes != 0);
        // Example: lengthReadMore 100 and a 150-character text keep the first 100 characters,
        // trimmed, plus "... ". A negative lengthReadMore makes substring throw.
        if (collapse && tooLong) content = content.substring(0, lengthReadMore).trim() + "... ";
        SpannableStringBuilder out = SmartTextLinker.linkify(content, (value, type) -> {
            if (onLinkListener != null) onLinkListener.onLink(value, type);
        });
        if (showReadMore) {
            // The start is taken before the append, so both spans cover only the label and not the
            // linked text.
            int start = out.length();
            out.append(getContext().getString(readMoreRes != 0 ? readMoreRes : R.string.uibase_read_more));
            out.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onReadMoreListener != null) onReadMoreListener.onReadMore();
                }
            }, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A value of 0 means no colour span. Any other value is a colour resource id passed to
            // ContextCompat.getColor, not a colour.
            if (colorReadMore != 0) {
                out.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorReadMore)), start, out.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(out);
        // Without LinkMovementMethod, taps would not reach the link spans or the read-more
        // ClickableSpan.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnReadMoreListener {
        void onReadMore();
    }

    /**
     * A tapped link; some screens take it as onLinkClick.
     */
    public interface OnLinkListener {
        /**
         * setContent calls onLink. An implementer may override either method; overriding neither
         * makes taps on links do nothing.
         */
        default void onLink(String value, int type) {
            onLinkClick(value, type);
        }

        default void onLinkClick(String value, int type) {
        }
    }
}
