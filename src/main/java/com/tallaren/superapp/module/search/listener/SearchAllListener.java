/*
 * Groups the click callbacks that search result boxes send to their host, with one interface for
 * each kind of box. Every box interface extends OnAdapterClick, so a holder can keep a single
 * OnAdapterClick reference. It then tests with instanceof which box callbacks the host implements
 * before casting, as VideoDetailHolder does for the video box.
 */
package com.tallaren.superapp.module.search.listener;

import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.model.CreateThreadChat;
import com.tallaren.superapp.module.search.model.SearchHistory;

public class SearchAllListener {
    public interface OnClickBoxMovies extends OnAdapterClick {
        void onClickMoviesMore();

        void onClickMoviesItem(Movie movie);
    }

    public interface OnClickBoxNews extends OnAdapterClick {
        void onClickNewsMore();

        void onClickNewsItem(NewsModel newsModel);
    }

    /**
     * The "more" callbacks take no argument, while the item callbacks receive the tapped Video or
     * Channel.
     */
    public interface OnClickBoxVideo extends OnAdapterClick {

        void onClickVideoMore();

        void onClickChannelMore();

        void onClickVideoItem(Video video);

        void onClickSubscribeChannelItem(Channel channel);

        void onClickChannelItem(Channel channel);
    }

    public interface OnClickBoxMusic extends OnAdapterClick {
        void onClickMVMore();

        void onClickMusicMore();

        void onClickMusicItem(SearchModel searchModel);
    }

    public interface OnClickBoxHistory extends OnAdapterClick {
        void onClickHistorySearchItem(SearchHistory item);
        void onClickDeleteItemHistorySearch(SearchHistory item);
        void onClickDeleteHistorySearch();
    }

    public interface OnClickBoxThreadChat extends OnAdapterClick {
        void onClickThreadChatMore();
        void onClickThreadChatItem(Object o);
        void onClickLogin();
        void onClickCreateThreadMessage(CreateThreadChat item);
    }

    /**
     * Extends the thread-chat box, so any implementer of phone search must also handle every
     * thread-chat callback.
     */
    public interface OnClickSearchPhone extends OnClickBoxThreadChat {
        void onClickMessageContent(ReengMessage message, String key);
        void onClickPhoto(ReengMessage message);
        void onClickVideo(ReengMessage message);
        void onClickAudio(ReengMessage message);
        void onClickDocument(ReengMessage message);
        void onClickLink(String url);
    }

    /**
     * Shared base of all box interfaces; onClickMenuMore takes an Object so that any result type
     * can be passed through it.
     */
    public interface OnAdapterClick {
        void onClickMenuMore(Object o);
    }
}
