/*
 * Fills the fragment's two injected fields from providers. The constructor and create only store
 * the providers. injectMembers then asks each provider for a value, the presenter first and
 * VideoApi second, and writes it through the static inject methods. Those methods assign the
 * fields directly, so the fields must stay visible within this package.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device;

import com.tallaren.superapp.common.api.video.video.VideoApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadVideoDeviceFragment_MembersInjector implements MembersInjector<UploadVideoDeviceFragment> {
  /**
   * Each provider is asked again on every injectMembers call. Whether it returns a new or a shared
   * value depends on how it is bound.
   */
  private final Provider<UploadVideoDevicePresenter> uploadVideoDevicePresenterProvider;

  private final Provider<VideoApi> videoApiProvider;

  public UploadVideoDeviceFragment_MembersInjector(
      Provider<UploadVideoDevicePresenter> uploadVideoDevicePresenterProvider,
      Provider<VideoApi> videoApiProvider) {
    this.uploadVideoDevicePresenterProvider = uploadVideoDevicePresenterProvider;
    this.videoApiProvider = videoApiProvider;
  }

  public static MembersInjector<UploadVideoDeviceFragment> create(
      Provider<UploadVideoDevicePresenter> uploadVideoDevicePresenterProvider,
      Provider<VideoApi> videoApiProvider) {
    return new UploadVideoDeviceFragment_MembersInjector(uploadVideoDevicePresenterProvider, videoApiProvider);
  }

  @Override
  public void injectMembers(UploadVideoDeviceFragment instance) {
    injectUploadVideoDevicePresenter(instance, uploadVideoDevicePresenterProvider.get());
    injectVideoApi(instance, videoApiProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method sets.
   */
  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment.uploadVideoDevicePresenter")
  public static void injectUploadVideoDevicePresenter(UploadVideoDeviceFragment instance,
      UploadVideoDevicePresenter uploadVideoDevicePresenter) {
    instance.uploadVideoDevicePresenter = uploadVideoDevicePresenter;
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment.videoApi")
  public static void injectVideoApi(UploadVideoDeviceFragment instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
