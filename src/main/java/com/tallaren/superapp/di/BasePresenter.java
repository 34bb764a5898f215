/*
 * Shared base for the presenters of the video screens. The constructor reads the channel and video
 * APIs, the image and general utilities and the screen size from the application's Dagger
 * component, opens a CompositeDisposable for Rx work, and registers the presenter with
 * ListenerUtils. The five video callbacks all pass into videoChangeData with a Type tag, so a
 * subclass overrides that one method instead of five; the channel and internet callbacks are empty
 * hooks. Call dispose when the screen goes away.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.video.channel.ChannelApi;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.image.ImageUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnVideoChangedDataListener;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<T extends BaseView> implements MvpPresenter, OnChannelChangedDataListener, OnVideoChangedDataListener, OnInternetChangedListener {

    protected T view;

    protected ApplicationController application;

    protected ListenerUtils listenerUtils;

    protected ChannelApi channelApi;

    protected ImageUtils imageUtils;

    protected VideoApi videoApi;

    protected Utils utils;

    protected int widthScreen;

    protected int heightScreen;

    protected CompositeDisposable compositeDisposable;

    /**
     * application must already hold a built ApplicationComponent, because every dependency below
     * is read from it.
     */
    public BasePresenter(T view, ApplicationController application) {
        ApplicationComponent applicationComponent = application.getApplicationComponent();

        this.view = view;
        this.application = application;

        listenerUtils = applicationComponent.providerListenerUtils();
        channelApi = applicationComponent.providerChannelApi();
        imageUtils = applicationComponent.providesImageUtils();
        videoApi = applicationComponent.providerVideoApi();

        utils = applicationComponent.providesUtils();
        // Screen size is read once here; nothing in this class refreshes these fields afterwards.
        widthScreen = utils.getWidthScreen();
        heightScreen = utils.getHeightScreen();

        compositeDisposable = new CompositeDisposable();
        // Registration happens in the constructor, so callbacks can arrive as soon as the
        // presenter exists; dispose is where it is undone.
        listenerUtils.addListener(this);
    }

    @Override
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (listenerUtils != null) {
            listenerUtils.removerListener(this);
        }
        // Code running after dispose sees view as null and must check it.
        view = null;
    }

    /**
     * Cycles through ten placeholder drawables by position: position 23 gives 23 % 10 = 3 and
     * returns error_4. Java's remainder keeps the sign, so position -1 gives -1 and falls to the
     * default, error_11.
     */
    protected int getThumbnail(int position) {
        switch (position % 10) {
            case 0:
                return AppResources.drawable.error;
            case 1:
                return AppResources.drawable.error_2;
            case 2:
                return AppResources.drawable.error_3;
            case 3:
                return AppResources.drawable.error_4;
            case 4:
                return AppResources.drawable.error_5;
            case 5:
                return AppResources.drawable.error_6;
            case 6:
                return AppResources.drawable.error_7;
            case 7:
                return AppResources.drawable.error_8;
            case 8:
                return AppResources.drawable.error_9;
            case 9:
                return AppResources.drawable.error_10;
            default:
                return AppResources.drawable.error_11;
        }
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {

    }

    @Override
    public void onChannelCreate(Channel channel) {

    }

    @Override
    public void onChannelUpdate(Channel channel) {

    }

    @Override
    public void onVideoLikeChanged(Video video) {
        videoChangeData(video, Type.LIKE);
    }

    @Override
    public void onVideoShareChanged(Video video) {
        videoChangeData(video, Type.SHARE);
    }

    @Override
    public void onVideoCommentChanged(Video video) {
        videoChangeData(video, Type.COMMENT);
    }

    @Override
    public void onVideoWatchLaterChanged(Video video) {
        videoChangeData(video, Type.WATCH_LATER);
    }

    @Override
    public void onVideoSaveChanged(Video video) {
        videoChangeData(video, Type.SAVE);
    }

    @Override
    public void onInternetChanged() {

    }

    /**
     * Empty hook; override it to react to a video's like, share, comment, watch-later or save
     * change.
     */
    protected void videoChangeData(Video video, Type type) {

    }

    public enum Type {
        LIKE, SHARE, COMMENT, WATCH_LATER, SAVE
    }
}
