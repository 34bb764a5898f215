/*
 * Keeps an in-memory copy of the saved or watch-later list for one type and pushes it to the view.
 * getVideoByType records the type and fetches; onGetVideosSuccess replaces the copy and hands that
 * same list to showVideo. The presenter is registered with ListenerUtils from construction until
 * removerListener. While registered, it patches counts and flags on matching entries when other
 * screens change a video, and adds or drops entries when the save or watch-later flag changes.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnVideoChangedDataListener;

import java.util.ArrayList;

public class VideoLibraryPresenterImpl implements VideoLibraryPresenter, OnVideoCallback, OnVideoChangedDataListener, OnChannelChangedDataListener {
    private String type = "";
    private ApplicationController application;
    private VideoLibraryView videoLibraryView;
    private VideoApi videoApi;
    private ListenerUtils listenerUtils;
    private ArrayList<Video> videos;


    public VideoLibraryPresenterImpl(ApplicationController application, BaseView baseView) {
        this.application = application;
        this.videoLibraryView = (VideoLibraryView) baseView;
        videoApi = application.getApplicationComponent().providerVideoApi();
        listenerUtils = application.getApplicationComponent().providerListenerUtils();
        videos = new ArrayList<>();
        // Registration happens here, so each instance stays subscribed until removerListener is
        // called.
        listenerUtils.addListener(this);
    }

    @Override
    public void getVideoByType(String type) {
        // The stored type decides which change events and which removal branch apply later.
        this.type = type;
        videoApi.getVideosByType(type, this);
    }

    @Override
    public void onChannelCreate(Channel channel) {

    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        if (videos == null) return;
        for (Video v : videos) {
            // Matching uses Channel.equals, and then the passed channel object replaces the stored
            // one.
            if (v.getChannel().equals(channel)) {
                v.setChannel(channel);
            }
        }
    }

    @Override
    public void onChannelUpdate(Channel channel) {
    }

    @Override
    public void onGetVideosError(String error) {
    }

    @Override
    public void onGetVideosComplete() {

    }

    @Override
    public void onGetVideosSuccess(ArrayList<Video> videos) {
        if (this.videos == null || videoLibraryView == null) return;
        // clear plus addAll keeps the same list instance, the one the view was given before.
        this.videos.clear();
        this.videos.addAll(videos);
        videoLibraryView.showVideo(this.videos);
    }

    @Override
    public void onVideoCommentChanged(Video video) {
        if(videos==null) return;
        for(Video v: videos){
            if(v.equals(video)){
                // Only the field is updated; showVideo is not called, so the view is not
                // re-rendered here.
                v.setTotalComment(video.getTotalComment());
            }
        }
    }

    @Override
    public void onVideoLikeChanged(Video video) {
        if(videos==null) return;
        for(Video v: videos){
            if(v.equals(video)){
                v.setTotalLike(video.getTotalLike());
                v.setLike(video.isLike());
            }
        }
    }

    @Override
    public void onVideoSaveChanged(Video video) {
        if (type == null || videoLibraryView == null || videos == null) return;
        // A watch-later list ignores save changes. For example, unsaving a video removes it and
        // saving one inserts it at position 0, and then the list is shown again.
        if(type.equals(VideoConstant.Type.LATER.VALUE)) return;
        if (!video.isSave()) {
            videos.remove(video);
        } else {
            videos.add(0, video);
        }
        videoLibraryView.showVideo(videos);
    }

    @Override
    public void onVideoShareChanged(Video video) {
        if(videos==null) return;
        for(Video v: videos){
            if(v.equals(video)){
                v.setTotalShare(video.getTotalShare());
                v.setShare(video.isShare());
            }
        }
    }

    @Override
    public void onVideoWatchLaterChanged(Video video) {
        if (type == null || videoLibraryView == null || videos == null) return;
        // Mirrors onVideoSaveChanged: a saved list ignores watch-later changes, and any type other
        // than these two is affected by both.
        if(type.equals(VideoConstant.Type.SAVED.VALUE)) return;
        if (!video.isWatchLater()) {
            videos.remove(video);
        } else {
            videos.add(0, video);
        }
        videoLibraryView.showVideo(videos);
    }

    @Override
    public void removerListener() {
        if(listenerUtils!=null) {
            listenerUtils.removerListener(this);
        }
    }

    @Override
    public void removerVideo(Video video) {
        if(type==null ||listenerUtils==null||videoApi==null) return;
        // Only SAVED clears the save flag; every other type, not just watch-later, clears the
        // watch-later flag.
        if(type.equals(VideoConstant.Type.SAVED.VALUE)){
            video.setSave(false);
            listenerUtils.notifyVideoSaveChangedData(video);
        }else{
            video.setWatchLater(false);
            listenerUtils.notifyVideoWatchLaterChangedData(video);
        }
        videoApi.removerVideo(type, video);
        // The list is fetched again right after the removal request, and its answer replaces the
        // copy through onGetVideosSuccess.
        videoApi.getVideosByType(type, this);
    }
}
