/*
 * Contract pairing the video player screen with its presenter: the presenter receives a video
 * through getVideoDetail, and the view opens video or movie detail screens or asks the user to
 * confirm going back.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo;

import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.MvpPresenter;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface VideoPlayerContact  {
    interface VideoPlayerView extends BaseView {
        void openVideoDetail(Video video);
        void openDialogConfirmBack();
        void openMovieDetail(Movie movie);
        void openMovieDetail(Movie movie, ArrayList<Movie> list);
    }

    interface VideoPlayerPresenter extends MvpPresenter {
        void getVideoDetail(Video video);
    }

}
