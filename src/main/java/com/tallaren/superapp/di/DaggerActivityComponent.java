/*
 * Dagger component implementation for the video screens. A Builder collects an ActivityModule and
 * the ApplicationComponent, build checks that both were supplied, and ActivityComponentImpl then
 * wires one provider per dependency. Each inject method takes an activity or fragment and sets its
 * fields through the matching MembersInjector. It takes presenters from providers wrapped in
 * DoubleCheck, so each presenter and the module's BaseView is created on first use and then reused
 * for the life of this component. Utils, ImageUtils and VideoApi are requested from the
 * ApplicationComponent on each injection rather than stored here.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.newui2023.videoshort.fragment.UploadShortDeviceFragment;
import com.tallaren.superapp.newui2023.videoshort.fragment.UploadShortDeviceFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelActivity;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelActivity_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelPresenter;
import com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity;
import com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDevicePresenter;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubeFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubeFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubePresenter;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryPresenter;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerContact;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailFragment;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailPresenter;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment_MembersInjector;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadFragment;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the static builder() leads to a component; the private constructor keeps the outer class
 * itself from being instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  // Call activityModule and applicationComponent on the returned Builder, then build.
  public static Builder builder() {
    return new Builder();
  }

  // Each build call returns a new ActivityComponentImpl, so presenters are not shared between
  // components, even ones built from the same Builder.
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException; calling this again replaces the earlier
     * module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected at once; a later call replaces the earlier parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming the missing class if either setter was never called,
     * so a component never exists with a null module or parent.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(activityModule, applicationComponent);
    }
  }

  // Holds all providers for one component. The DoubleCheck-wrapped ones cache their first result,
  // so every injection served by this component shares those instances.
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Parent component, kept so the inject methods can fetch Utils, ImageUtils and VideoApi on
     * each call.
     */
    private final ApplicationComponent applicationComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Not cached here: each get() asks the application component again, and that component decides
     * whether the instance is shared.
     */
    private Provider<ApplicationController> providerApplicationControllerProvider;

    private Provider<BaseView> providesMainViewProvider;

    private Provider<VideoPlayerContact.VideoPlayerPresenter> provideVideoDetailActivityPresenterProvider;

    private Provider<VideoLibraryPresenter> providesVideoLibraryPresenterProvider;

    private Provider<CreateChannelPresenter> providesCreateChannelPresenterProvider;

    private Provider<UploadVideoDevicePresenter> providesUploadVideoDevicePresenterProvider;

    private Provider<UploadVideoYoutubePresenter> providesUploadVideoYoutubePresenterProvider;

    private Provider<VideoDetailPresenter> provideVideoDetailPresenterProvider;

    private Provider<SubscribeChannelContact.SubscribeChannelProvider> provideSubscribeChannelProvider;

    private Provider<ChannelManagementContact.ChannelManagementProvider> provideChannelManagementProvider;

    private Provider<TopMoneyUploadContact.TopMoneyUploadProvider> provideTopMoneyUploadProvider;

    private Provider<SubscribeChannelContact.SubscribeChannelPresenter> provideSubscribeChannelPresenterProvider;

    private Provider<ChannelManagementContact.ChannelManagementPresenter> provideChannelManagementPresenterProvider;

    private Provider<TopMoneyUploadContact.TopMoneyUploadPresenter> provideTopMoneyUploadPresenterProvider;

    /**
     * The parent is stored for the inject methods; initialize reads only its parameters.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(activityModuleParam, applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Assigned first because most of the presenter factories below take this provider.
      this.providerApplicationControllerProvider = new ProviderApplicationControllerProvider(applicationComponentParam);
      // Wrapping in DoubleCheck gives all the presenters below that take a view one and the same
      // BaseView from the module.
      this.providesMainViewProvider = DoubleCheck.provider(ActivityModule_ProvidesMainViewFactory.create(activityModuleParam));
      // Factories receive provider objects, not values, so the ApplicationController and the view
      // are resolved only when a presenter is first requested. The two providers they take must be
      // assigned above this line; moving it earlier would pass null providers into the factories.
      this.provideVideoDetailActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideVideoDetailActivityPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider, providesMainViewProvider));
      this.providesVideoLibraryPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidesVideoLibraryPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider, providesMainViewProvider));
      this.providesCreateChannelPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidesCreateChannelPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider, providesMainViewProvider));
      this.providesUploadVideoDevicePresenterProvider = DoubleCheck.provider(ActivityModule_ProvidesUploadVideoDevicePresenterFactory.create(activityModuleParam, providerApplicationControllerProvider, providesMainViewProvider));
      this.providesUploadVideoYoutubePresenterProvider = DoubleCheck.provider(ActivityModule_ProvidesUploadVideoYoutubePresenterFactory.create(activityModuleParam, providerApplicationControllerProvider, providesMainViewProvider));
      this.provideVideoDetailPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideVideoDetailPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider, providesMainViewProvider));
      // The three tab providers for SubscribeChannelActivity depend on the module alone.
      this.provideSubscribeChannelProvider = DoubleCheck.provider(ActivityModule_ProvideSubscribeChannelProviderFactory.create(activityModuleParam));
      this.provideChannelManagementProvider = DoubleCheck.provider(ActivityModule_ProvideChannelManagementProviderFactory.create(activityModuleParam));
      this.provideTopMoneyUploadProvider = DoubleCheck.provider(ActivityModule_ProvideTopMoneyUploadProviderFactory.create(activityModuleParam));
      // These three presenters take only the ApplicationController, not the shared view provider.
      this.provideSubscribeChannelPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSubscribeChannelPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider));
      this.provideChannelManagementPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideChannelManagementPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider));
      this.provideTopMoneyUploadPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideTopMoneyUploadPresenterFactory.create(activityModuleParam, providerApplicationControllerProvider));
    }

    /**
     * Each public inject overload hands off to a private method for the same type; Java picks the
     * overload by the argument's static type.
     */
    @Override
    public void inject(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    @Override
    public void inject(VideoLibraryFragment fragment) {
      injectVideoLibraryFragment(fragment);
    }

    @Override
    public void inject(CreateChannelActivity activity) {
      injectCreateChannelActivity(activity);
    }

    @Override
    public void inject(UploadVideoDeviceFragment fragment) {
      injectUploadVideoDeviceFragment(fragment);
    }

    @Override
    public void inject(UploadVideoYoutubeFragment fragment) {
      injectUploadVideoYoutubeFragment(fragment);
    }

    @Override
    public void inject(VideoDetailFragment fragment) {
      injectVideoDetailFragment(fragment);
    }

    @Override
    public void inject(UploadVideoActivity activity) {
      injectUploadVideoActivity(activity);
    }

    @Override
    public void inject(SubscribeChannelActivity activity) {
      injectSubscribeChannelActivity(activity);
    }

    @Override
    public void inject(SubscribeChannelFragment fragment) {
      injectSubscribeChannelFragment(fragment);
    }

    @Override
    public void inject(ChannelManagementFragment fragment) {
      injectChannelManagementFragment(fragment);
    }

    @Override
    public void inject(TopMoneyUploadFragment fragment) {
      injectTopMoneyUploadFragment(fragment);
    }

    @Override
    public void inject(UploadShortDeviceFragment fragment) {
      injectUploadShortDeviceFragment(fragment);
    }

    /**
     * get() on the DoubleCheck provider builds the presenter on the first injection only;
     * injecting another VideoPlayerActivity through this component hands back that same presenter.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      VideoPlayerActivity_MembersInjector.injectVideoDetailPresenter(instance, provideVideoDetailActivityPresenterProvider.get());
      return instance;
    }

    private VideoLibraryFragment injectVideoLibraryFragment(VideoLibraryFragment instance) {
      VideoLibraryFragment_MembersInjector.injectVideoLibraryPresenter(instance, providesVideoLibraryPresenterProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the parent returns null for
      // Utils, so a missing binding fails during injection rather than later inside the fragment.
      VideoLibraryFragment_MembersInjector.injectUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providesUtils()));
      return instance;
    }

    private CreateChannelActivity injectCreateChannelActivity(CreateChannelActivity instance) {
      CreateChannelActivity_MembersInjector.injectCreateChannelPresenter(instance, providesCreateChannelPresenterProvider.get());
      CreateChannelActivity_MembersInjector.injectUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providesUtils()));
      CreateChannelActivity_MembersInjector.injectImageUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providesImageUtils()));
      return instance;
    }

    /**
     * Same pattern: the presenter comes from the scoped provider here, and VideoApi is fetched
     * from the parent on each call.
     */
    private UploadVideoDeviceFragment injectUploadVideoDeviceFragment(
        UploadVideoDeviceFragment instance) {
      UploadVideoDeviceFragment_MembersInjector.injectUploadVideoDevicePresenter(instance, providesUploadVideoDevicePresenterProvider.get());
      UploadVideoDeviceFragment_MembersInjector.injectVideoApi(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providerVideoApi()));
      return instance;
    }

    private UploadVideoYoutubeFragment injectUploadVideoYoutubeFragment(
        UploadVideoYoutubeFragment instance) {
      UploadVideoYoutubeFragment_MembersInjector.injectUploadVideoYoutubePresenter(instance, providesUploadVideoYoutubePresenterProvider.get());
      return instance;
    }

    private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
      VideoDetailFragment_MembersInjector.injectPresenter(instance, provideVideoDetailPresenterProvider.get());
      return instance;
    }

    /**
     * No presenter for this activity; it gets only VideoApi and Utils from the parent.
     */
    private UploadVideoActivity injectUploadVideoActivity(UploadVideoActivity instance) {
      UploadVideoActivity_MembersInjector.injectVideoApi(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providerVideoApi()));
      UploadVideoActivity_MembersInjector.injectUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providesUtils()));
      return instance;
    }

    /**
     * All three tab providers come from DoubleCheck providers, so another SubscribeChannelActivity
     * injected through the same component reuses them.
     */
    private SubscribeChannelActivity injectSubscribeChannelActivity(
        SubscribeChannelActivity instance) {
      SubscribeChannelActivity_MembersInjector.injectSubscribeChannelProvider(instance, provideSubscribeChannelProvider.get());
      SubscribeChannelActivity_MembersInjector.injectChannelManagementProvider(instance, provideChannelManagementProvider.get());
      SubscribeChannelActivity_MembersInjector.injectTopMoneyUploadProvider(instance, provideTopMoneyUploadProvider.get());
      return instance;
    }

    private SubscribeChannelFragment injectSubscribeChannelFragment(
        SubscribeChannelFragment instance) {
      SubscribeChannelFragment_MembersInjector.injectPresenter(instance, provideSubscribeChannelPresenterProvider.get());
      return instance;
    }

    private ChannelManagementFragment injectChannelManagementFragment(
        ChannelManagementFragment instance) {
      ChannelManagementFragment_MembersInjector.injectPresenter(instance, provideChannelManagementPresenterProvider.get());
      return instance;
    }

    private TopMoneyUploadFragment injectTopMoneyUploadFragment(TopMoneyUploadFragment instance) {
      TopMoneyUploadFragment_MembersInjector.injectPresenter(instance, provideTopMoneyUploadPresenterProvider.get());
      return instance;
    }

    /**
     * Reuses providesUploadVideoDevicePresenterProvider, so within one component this fragment and
     * UploadVideoDeviceFragment receive the same UploadVideoDevicePresenter instance.
     */
    private UploadShortDeviceFragment injectUploadShortDeviceFragment(
        UploadShortDeviceFragment instance) {
      UploadShortDeviceFragment_MembersInjector.injectUploadVideoDevicePresenter(instance, providesUploadVideoDevicePresenterProvider.get());
      UploadShortDeviceFragment_MembersInjector.injectVideoApi(instance, Preconditions.checkNotNullFromComponent(applicationComponent.providerVideoApi()));
      return instance;
    }

    /**
     * Adapts the parent's providerApplicationController method to a Provider so the module
     * factories can take it as a dependency.
     */
    private static final class ProviderApplicationControllerProvider implements Provider<ApplicationController> {
      private final ApplicationComponent applicationComponent;

      ProviderApplicationControllerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * Throws NullPointerException if the parent returns null.
       */
      @Override
      public ApplicationController get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.providerApplicationController());
      }
    }
  }
}
