/*
 * Dagger member injector for UploadVideoActivity. It keeps one provider per injected field, and on
 * injectMembers it asks each provider for an instance and writes it straight into the activity's
 * package-visible fields. The static helpers let other generated code set a single field on its
 * own.
 */
package com.tallaren.superapp.ui.tabvideo.activity.uploadVideo;

import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadVideoActivity_MembersInjector implements MembersInjector<UploadVideoActivity> {
  private final Provider<VideoApi> videoApiProvider;

  private final Provider<Utils> utilsProvider;

  public UploadVideoActivity_MembersInjector(Provider<VideoApi> videoApiProvider,
      Provider<Utils> utilsProvider) {
    this.videoApiProvider = videoApiProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<UploadVideoActivity> create(Provider<VideoApi> videoApiProvider,
      Provider<Utils> utilsProvider) {
    return new UploadVideoActivity_MembersInjector(videoApiProvider, utilsProvider);
  }

  @Override
  public void injectMembers(UploadVideoActivity instance) {
    // Providers are queried on every call, videoApi first and then utils, so whether instances are
    // fresh or shared depends on each provider's scope.
    injectVideoApi(instance, videoApiProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity.videoApi")
  public static void injectVideoApi(UploadVideoActivity instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity.utils")
  public static void injectUtils(UploadVideoActivity instance, Utils utils) {
    instance.utils = utils;
  }
}
