/*
 * Declares the activity-scoped Dagger object graph: one ActivityModule, built around a single
 * screen's view, supplies presenters and related bindings. Anything that module does not provide,
 * such as the ApplicationController its methods ask for, must be exposed by ApplicationComponent,
 * since that is the only other source listed. A screen gets its dependencies by calling the inject
 * overload for its own type on a component instance.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.newui2023.videoshort.fragment.UploadShortDeviceFragment;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelActivity;
import com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubeFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(UploadShortDeviceFragment uploadShortDeviceFragment);

    void inject(CreateChannelActivity createChannelActivity);

    void inject(UploadVideoActivity uploadVideoActivity);

    void inject(UploadVideoDeviceFragment uploadVideoDeviceFragment);

    void inject(UploadVideoYoutubeFragment uploadVideoYoutubeFragment);

    void inject(VideoLibraryFragment videoLibraryFragment);

    void inject(VideoPlayerActivity videoDetailActivity);

    void inject(VideoDetailFragment videoDetailFragment);

    void inject(SubscribeChannelActivity subscribeChannelActivity);

    void inject(ChannelManagementFragment channelManagementFragment);

    void inject(SubscribeChannelFragment subscribeChannelFragment);

    void inject(TopMoneyUploadFragment topMoneyUploadFragment);
}
