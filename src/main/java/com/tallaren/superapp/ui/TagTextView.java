/*
 * Lets the parent render the text and emoticons first, then searches the displayed result for
 * every occurrence of each tag name. Each match is covered with a ClickableSpan that reports that
 * tag's number and name. LinkMovementMethod makes the spans respond to taps.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallaren.superapp.database.model.onmedia.TagLordeNix;

import java.util.ArrayList;

/**
 * Comment or status text in which the tagged users are clickable: each occurrence of a tag's name
 * calls OnClickTag.OnClickUser with the user's number and name.
 */
public class TagTextView extends EllipsisTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmoticonWithTag(Context context, String text, int textId, Object entry,
                                   ArrayList<TagLordeNix> tags, final TagLordeNix.OnClickTag onClickTag) {
        setEmoticon(context, text, textId, entry);
        // With null text or no tags, the view stays as setEmoticon left it, and no movement method
        // is set.
        if (text == null || tags == null || tags.isEmpty()) return;
        SpannableStringBuilder out = new SpannableStringBuilder(getText());
        // Searching the displayed text, not the raw input, keeps the match positions in step with
        // the span offsets.
        String shown = out.toString();
        for (final TagLordeNix tag : tags) {
            String name = tag.getTagName();
            // An empty name must be skipped: indexOf of an empty string returns the start index
            // every time, so the loop would never end.
            if (TextUtils.isEmpty(name)) continue;
            // Each search resumes after the previous match. Example: "Al" in "Al met Al" gets
            // spans at 0 and 7. A name inside a longer word also matches.
            for (int i = shown.indexOf(name); i >= 0; i = shown.indexOf(name, i + name.length())) {
                out.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The click reports getMsisdn and getName, not the matched tag name. A
                        // null listener is checked at tap time.
                        if (onClickTag != null) onClickTag.OnClickUser(tag.getMsisdn(), tag.getName());
                    }
                }, i, i + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(out);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
