/*
 * Declares guestbook selection callbacks for an EmoItem and for a Background.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.guestbook.Background;
import com.tallaren.superapp.database.model.guestbook.EmoItem;

public interface OnSelectSticker {
    void onEmoItemSelected(EmoItem emo);

    void onBackgroundItemSelected(Background data);
}
