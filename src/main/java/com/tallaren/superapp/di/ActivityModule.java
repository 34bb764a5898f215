/*
 * Supplies the per-screen bindings of ActivityComponent. It holds one view, taken from either an
 * activity or a fragment, and builds presenters that pair that view with the
 * ApplicationController. Some presenters get the view through the BaseView binding and others read
 * the stored field directly, but both routes yield the same object. Several methods cast that view
 * to a screen-specific view interface, so the module must be built with a screen that implements
 * the interface of every presenter that screen requests. The provider methods that return
 * fragments create new fragment objects unrelated to the stored view.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelPresenter;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.activity.videoLibrary.TabVideoLibraryPresenter;
import com.tallaren.superapp.ui.tabvideo.activity.videoLibrary.TabVideoLibraryPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDevicePresenter;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDevicePresenterImpl;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubePresenter;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubePresenterImpl;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryPresenter;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerContact;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail.MovieDetailContact;
import com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail.MovieDetailPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailPresenter;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailView;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadPresenterImpl;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    /**
     * The one view this module serves. It is set once by a constructor and read both by
     * providesMainView and by the presenter methods that cast it.
     */
    private BaseView baseView;

    /**
     * Both constructors store their argument as the BaseView, which compiles only because
     * BaseActivity and BaseFragment are both assignable to BaseView. Use the constructor that
     * matches the screen owning the component.
     */
    public ActivityModule(BaseActivity baseView) {
        this.baseView = baseView;
    }

    public ActivityModule(BaseFragment baseView) {
        this.baseView = baseView;
    }

    /**
     * Exposes the stored view as the BaseView binding. Every presenter method that takes a
     * BaseView parameter receives this value, and the scope keeps it to the one instance per
     * component.
     */
    @PerActivity
    @Provides
    BaseView providesMainView() {
        return baseView;
    }


    /**
     * The view parameter is the value of providesMainView, so this presenter is tied to the screen
     * given to the constructor. The same holds for the other presenters that take a BaseView
     * parameter.
     */
    @PerActivity
    @Provides
    CreateChannelPresenter providesCreateChannelPresenter(
            ApplicationController app,
            BaseView view) {
        return new CreateChannelPresenterImpl(app, view);
    }

    @PerActivity
    @Provides
    UploadVideoDevicePresenter providesUploadVideoDevicePresenter(ApplicationController applicationController, BaseView baseView) {
        return new UploadVideoDevicePresenterImpl(applicationController, baseView);
    }

    @PerActivity
    @Provides
    UploadVideoYoutubePresenter providesUploadVideoYoutubePresenter(ApplicationController applicationController, BaseView baseView) {
        return new UploadVideoYoutubePresenterImpl(applicationController, baseView);
    }

    @PerActivity
    @Provides
    TabVideoLibraryPresenter providesTabVideoLibraryPresenter(ApplicationController applicationController, BaseView baseView) {
        return new TabVideoLibraryPresenterImpl(applicationController, baseView);
    }

    @PerActivity
    @Provides
    VideoLibraryPresenter providesVideoLibraryPresenter(ApplicationController applicationController, BaseView baseView) {
        return new VideoLibraryPresenterImpl(applicationController, baseView);
    }

    /**
     * Casts the view to VideoPlayerContact.VideoPlayerView. If the module was built with a screen
     * that does not implement that interface, asking for this presenter throws ClassCastException
     * at the moment it is provided. Note that this constructor takes the view first and the
     * application second.
     */
    @PerActivity
    @Provides
    VideoPlayerContact.VideoPlayerPresenter provideVideoDetailActivityPresenter(ApplicationController applicationController, BaseView baseView) {
        return new VideoPlayerPresenterImpl((VideoPlayerContact.VideoPlayerView) baseView, applicationController);
    }

    /**
     * Same cast rule as above, this time to VideoDetailView. A screen that requests this presenter
     * must implement VideoDetailView.
     */
    @PerActivity
    @Provides
    VideoDetailPresenter provideVideoDetailPresenter(ApplicationController applicationController, BaseView baseView) {
        return new VideoDetailPresenterImpl((VideoDetailView) baseView, applicationController);
    }

    @PerActivity
    @Provides
    ChannelManagementContact.ChannelManagementProvider provideChannelManagementProvider() {
        return new ChannelManagementFragment();
    }

    /**
     * Reads the baseView field instead of taking a BaseView parameter, so its factory needs only
     * the ApplicationController. The cast to ChannelManagementView follows the same rule as the
     * other casts.
     */
    @PerActivity
    @Provides
    ChannelManagementContact.ChannelManagementPresenter provideChannelManagementPresenter(ApplicationController applicationController) {
        return new ChannelManagementPresenterImpl((ChannelManagementContact.ChannelManagementView) baseView, applicationController);
    }

    /**
     * Casts the stored view to SubscribeChannelView. Only a screen implementing that interface can
     * request this presenter.
     */
    @PerActivity
    @Provides
    SubscribeChannelContact.SubscribeChannelPresenter provideSubscribeChannelPresenter(ApplicationController applicationController) {
        return new SubscribeChannelPresenterImpl((SubscribeChannelContact.SubscribeChannelView) baseView, applicationController);
    }

    /**
     * Like the channel-management provider, this returns a fresh SubscribeChannelFragment that is
     * kept once per component.
     */
    @PerActivity
    @Provides
    SubscribeChannelContact.SubscribeChannelProvider provideSubscribeChannelProvider() {
        return new SubscribeChannelFragment();
    }

    /**
     * Returns a fresh TopMoneyUploadFragment, kept once per component by the scope.
     */
    @PerActivity
    @Provides
    TopMoneyUploadContact.TopMoneyUploadProvider provideTopMoneyUploadProvider() {
        return new TopMoneyUploadFragment();
    }

    /**
     * Casts the stored field to TopMoneyUploadView, with the same ClassCastException rule as the
     * other casts.
     */
    @PerActivity
    @Provides
    TopMoneyUploadContact.TopMoneyUploadPresenter provideTopMoneyUploadPresenter(ApplicationController applicationController) {
        return new TopMoneyUploadPresenterImpl((TopMoneyUploadContact.TopMoneyUploadView) baseView, applicationController);
    }

    /**
     * Casts the stored field to MovieDetailView. ActivityComponent has no inject target whose type
     * names a movie screen, so this presenter is reached only through some other graph request.
     */
    @PerActivity
    @Provides
    MovieDetailContact.MovieDetailPresenter provideMovieDetailPresenter(ApplicationController applicationController) {
        return new MovieDetailPresenterImpl((MovieDetailContact.MovieDetailView) baseView, applicationController);
    }
}
