/*
 * Injects the fragment's two @Inject fields for Dagger, holding one provider per field.
 * injectMembers takes a value from each provider, presenter first and then the API, and assigns it
 * straight to the fragment's package-private fields. The static per-field methods let components
 * set a single field without an injector instance. They need those fields to stay non-private and
 * the class to stay in this package.
 */
package com.tallaren.superapp.newui2023.videoshort.fragment;

import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDevicePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadShortDeviceFragment_MembersInjector implements MembersInjector<UploadShortDeviceFragment> {
  private final Provider<UploadVideoDevicePresenter> uploadVideoDevicePresenterProvider;

  private final Provider<VideoApi> videoApiProvider;

  public UploadShortDeviceFragment_MembersInjector(
      Provider<UploadVideoDevicePresenter> uploadVideoDevicePresenterProvider,
      Provider<VideoApi> videoApiProvider) {
    this.uploadVideoDevicePresenterProvider = uploadVideoDevicePresenterProvider;
    this.videoApiProvider = videoApiProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, from the two providers.
   */
  public static MembersInjector<UploadShortDeviceFragment> create(
      Provider<UploadVideoDevicePresenter> uploadVideoDevicePresenterProvider,
      Provider<VideoApi> videoApiProvider) {
    return new UploadShortDeviceFragment_MembersInjector(uploadVideoDevicePresenterProvider, videoApiProvider);
  }

  @Override
  public void injectMembers(UploadShortDeviceFragment instance) {
    // Calls get() on each injection, so the provider's scope decides whether fragments share one
    // presenter or API instance.
    injectUploadVideoDevicePresenter(instance, uploadVideoDevicePresenterProvider.get());
    injectVideoApi(instance, videoApiProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.newui2023.videoshort.fragment.UploadShortDeviceFragment.uploadVideoDevicePresenter")
  public static void injectUploadVideoDevicePresenter(UploadShortDeviceFragment instance,
      UploadVideoDevicePresenter uploadVideoDevicePresenter) {
    instance.uploadVideoDevicePresenter = uploadVideoDevicePresenter;
  }

  @InjectedFieldSignature("com.tallaren.superapp.newui2023.videoshort.fragment.UploadShortDeviceFragment.videoApi")
  public static void injectVideoApi(UploadShortDeviceFragment instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
