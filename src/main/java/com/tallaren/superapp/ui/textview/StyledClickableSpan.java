/*
 * A clickable span driven by a PatternEditableBuilder.SpannablePatternItem: the item's styles
 * callback edits the paint, and on a tap the item's listener receives the span's own text.
 */
package com.tallaren.superapp.ui.textview;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class StyledClickableSpan extends ClickableSpan {
    PatternEditableBuilder.SpannablePatternItem item;

    public StyledClickableSpan(PatternEditableBuilder.SpannablePatternItem item) {
        this.item = item;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs after the item's styles, so the settings it makes take effect last.
        if (item.styles != null)
            item.styles.onSpanStyled(ds);
        super.updateDrawState(ds);
    }

    @Override
    public void onClick(View widget) {
        if (item.listener != null) {
            // Requires the widget to be a TextView whose text is Spanned; the span's own start and
            // end locate the tapped text.
            Spanned spanned = (Spanned) ((TextView) widget).getText();
            CharSequence subtext = spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this));
            item.listener.onSpanClicked(subtext.toString());
        }
        widget.invalidate();
    }
}
