/*
 * setEmoticon stores the id and entry on the view so code holding the view can read them back.
 * setNormalText then builds the shown text in two passes: emoticon images first, then
 * SmartTextLinker adds the clickable links to that spanned text.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.helper.emoticon.EmoticonUtils;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.textview.SmartTextLinker;

/**
 * Message text of a chat row, emoticons drawn as images: phone numbers, e-mails, web and in-app
 * links are clickable and go to the SmartTextClickListener; a long press goes to the row's
 * long-click listener.
 */
public class EmoTextViewListChat extends AppCompatTextView {
    private long textId;
    private Object entry;

    public EmoTextViewListChat(Context context) {
        super(context);
    }

    public EmoTextViewListChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoTextViewListChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getTextId() {
        return textId;
    }

    public Object getEntry() {
        return entry;
    }

    public void setEmoticon(String content, long id, SmartTextClickListener listener,
                            View.OnLongClickListener longClickListener, Object entry) {
        this.textId = id;
        this.entry = entry;
        setNormalText(content, listener, longClickListener);
    }

    public void setNormalText(String content, final SmartTextClickListener listener, View.OnLongClickListener longClickListener) {
        // The listener is checked inside the callback, so links are still built when the listener
        // is null, and their clicks are then dropped.
        setText(SmartTextLinker.linkify(content == null ? null : EmoticonUtils.getSpanned(getContext(), content, getTextSize()), (value, type) -> {
            if (listener != null) listener.onSmartTextClick(value, type);
        }));
        // Without LinkMovementMethod, clickable spans in a TextView do not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Replaced on every call, so a reused view does not keep an earlier long-click listener.
        setOnLongClickListener(longClickListener);
    }
}
