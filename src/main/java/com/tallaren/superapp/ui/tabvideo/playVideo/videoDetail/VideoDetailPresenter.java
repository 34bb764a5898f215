/*
 * Presenter contract for the video detail screen. It covers seeding the opened video and loading
 * or paging its related list, along with actions on a video or its channel: like, save, share,
 * comment, subscribe and opening the channel. It also covers refreshing the opened video's details
 * and recording watched video ids.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.di.MvpPresenter;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface VideoDetailPresenter extends MvpPresenter {
    void getData(int refresh, boolean isMyChannel, String categoryId);

    void setVideo(Video videoInit);

    void setupData(ArrayList<Video> data);

    void getDataLoadMore(int lastItem);

    void likeVideo(Video video);

    void saveVideo(Video video);

    void openChannel(BaseSlidingFragmentActivity activity, Channel channel);

    void subscription(Channel channel);

    void shareVideo(BaseSlidingFragmentActivity activity, Video video);

    void openComment(BaseSlidingFragmentActivity activity, Video video);

    void getVideoData(Video video);

    void addVideoToListSeen(String videoId);
}
