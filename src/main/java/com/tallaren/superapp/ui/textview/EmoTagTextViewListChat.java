/*
 * Renders a chat message through setEmoticon, then lays clickable spans over every place each
 * tag's name appears in the shown text. A click calls onClickTag with the tag's msisdn and name,
 * not with the matched text.
 */
package com.tallaren.superapp.ui.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;

import java.util.ArrayList;

/**
 * Chat message text with emoticons and links (EmoTextViewListChat) whose tagged names (@name) are
 * clickable too: a click on a tag goes to the OnClickTag with the tag's number and name.
 */
public class EmoTagTextViewListChat extends EmoTextViewListChat {
    public EmoTagTextViewListChat(Context context) {
        super(context);
    }

    public EmoTagTextViewListChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmoticonWithTag(Context context, String content, long id, Object entry, ArrayList<TagLordeNix> tags,
                                   final TagLordeNix.OnClickTag onClickTag, SmartTextClickListener listener,
                                   View.OnLongClickListener longClickListener) {
        setEmoticon(content, id, listener, longClickListener, entry);
        // The message is set before this check, so absent content or tags still leave it shown,
        // just without tag spans.
        if (content == null || tags == null || tags.isEmpty()) return;
        // Works on a copy of the displayed text, which keeps the spans setEmoticon put on it;
        // names are searched in this text, not in content.
        SpannableStringBuilder out = new SpannableStringBuilder(getText());
        String shown = out.toString();
        for (final TagLordeNix tag : tags) {
            String name = tag.getTagName();
            if (TextUtils.isEmpty(name)) continue;
            // The search resumes after each match, so matches never overlap: for the name "an" in
            // "anan" spans cover 0–2 and 2–4. A name inside a longer word matches too.
            for (int i = shown.indexOf(name); i >= 0; i = shown.indexOf(name, i + name.length())) {
                out.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (onClickTag != null) onClickTag.OnClickUser(tag.getMsisdn(), tag.getName());
                    }
                }, i, i + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(out);
    }
}
