/*
 * Callbacks for taps on home screen parts: an event reminder with its timing, music titles and
 * songs, a next button and a game entry.
 */
package com.tallaren.superapp.newui2023;

import com.tallaren.superapp.kakoak.data.models.model.SongModel;

public interface HomeListener {
    void onClickNotifyMe(String title,
                         long timeEventStart, int noticeBefore, boolean canDelete);

    void onClickTitleMusic();
    void onClickMusic(SongModel song);
    void onClickNextButton(String title);
    void onClickGameDash();
}
