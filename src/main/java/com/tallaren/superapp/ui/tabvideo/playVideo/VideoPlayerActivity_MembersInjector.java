/*
 * Dagger-generated injector that fills the presenter field of VideoPlayerActivity. The component
 * builds it through create with a presenter provider. injectMembers then asks that provider for an
 * instance and hands it to the static setter, which writes the field directly.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<VideoPlayerContact.VideoPlayerPresenter> videoDetailPresenterProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<VideoPlayerContact.VideoPlayerPresenter> videoDetailPresenterProvider) {
    this.videoDetailPresenterProvider = videoDetailPresenterProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<VideoPlayerContact.VideoPlayerPresenter> videoDetailPresenterProvider) {
    return new VideoPlayerActivity_MembersInjector(videoDetailPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Each injection pulls a presenter from the provider at that moment, so the activity cannot
    // rely on the field before this has run.
    injectVideoDetailPresenter(instance, videoDetailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity.videoDetailPresenter")
  public static void injectVideoDetailPresenter(VideoPlayerActivity instance,
      VideoPlayerContact.VideoPlayerPresenter videoDetailPresenter) {
    // This is a direct field write, so the field must stay visible to this package and keep the
    // exact name given in the signature annotation above.
    instance.videoDetailPresenter = videoDetailPresenter;
  }
}
