/*
 * Dagger-generated injector that fills the presenter field of VideoDetailFragment. create wraps a
 * Provider, and each injectMembers call asks that provider for a VideoDetailPresenter and hands it
 * to the static injectPresenter. injectPresenter can also be called directly with a presenter that
 * is already built. Whether each injection gets a fresh presenter depends on how the provider is
 * scoped.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoDetailFragment_MembersInjector implements MembersInjector<VideoDetailFragment> {
  private final Provider<VideoDetailPresenter> presenterProvider;

  public VideoDetailFragment_MembersInjector(Provider<VideoDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoDetailFragment> create(
      Provider<VideoDetailPresenter> presenterProvider) {
    return new VideoDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailFragment instance) {
    // A new provider lookup happens on every injection, so injecting the same fragment twice
    // replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailFragment.presenter")
  public static void injectPresenter(VideoDetailFragment instance, VideoDetailPresenter presenter) {
    // This assigns the field directly, so presenter must stay non-private in VideoDetailFragment
    // for this to compile.
    instance.presenter = presenter;
  }
}
