/*
 * Defines the single callback type for the home tab adapter. It inherits the click callbacks for
 * every content kind (video, movie, music, news, comic, channel, slider banner and tiin) and adds
 * four home-specific events: a section title, the contact section title, a feature shortcut and a
 * contact thread.
 */
package com.tallaren.superapp.module.tab_home.listener;

import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.listeners.OnClickContentChannel;
import com.tallaren.superapp.listeners.OnClickContentComic;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.listeners.OnClickContentMusic;
import com.tallaren.superapp.listeners.OnClickContentNews;
import com.tallaren.superapp.listeners.OnClickContentTiin;
import com.tallaren.superapp.listeners.OnClickContentVideo;
import com.tallaren.superapp.listeners.OnClickSliderBanner;
import com.tallaren.superapp.model.home.ItemMoreHome;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;

public class TabHomeListener {

    public interface OnAdapterClick extends OnClickContentVideo, OnClickContentMovie, OnClickContentMusic, OnClickContentNews, OnClickContentComic, OnClickContentChannel, OnClickSliderBanner, OnClickContentTiin {

        void onClickTitleBox(TabHomeModel tabHomeModel, int position);

        void onClickTitleBoxContact();

        void onClickFeature(ItemMoreHome item, int position);

        void onClickContact(ThreadMessage threadMessage);

    }
}
