/*
 * Declares the presenter and view contracts for the movie detail screen. The presenter takes the
 * current video and user actions such as comment, like, subscribe, save, opening a channel, and
 * loading film group volumes and movie info. The view receives the loaded video list and calls to
 * redraw video and channel state.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.MvpPresenter;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface MovieDetailContact {
    interface MovieDetailPresenter extends MvpPresenter {
        void setVideo(Video video);

        void comment(BaseSlidingFragmentActivity activity, Video video);

        void like(BaseSlidingFragmentActivity activity, Video video);

        void openDetail(BaseSlidingFragmentActivity activity, Channel channel);

        void sub(Channel channel);

        void save(Video video);

        void getVolumeFilmGroups();

        void getMoveInfo(Video video);
    }

    interface MovieDetailView extends BaseView {
        void bindData(ArrayList<Video> videos, boolean refresh);

        void updateUiVideo();

        void updateUiVideo(Video video);

        void updateUiChannel();
    }
}
