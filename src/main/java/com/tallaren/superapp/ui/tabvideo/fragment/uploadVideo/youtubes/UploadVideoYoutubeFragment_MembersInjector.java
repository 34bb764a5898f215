/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers calls get() on each injection and passes the result to the static setter. The
 * setter assigns the field directly, so it must stay non-private and in this package. Whether
 * repeated injections receive the same presenter depends on how the provider is bound.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UploadVideoYoutubeFragment_MembersInjector implements MembersInjector<UploadVideoYoutubeFragment> {
  private final Provider<UploadVideoYoutubePresenter> uploadVideoYoutubePresenterProvider;

  public UploadVideoYoutubeFragment_MembersInjector(
      Provider<UploadVideoYoutubePresenter> uploadVideoYoutubePresenterProvider) {
    this.uploadVideoYoutubePresenterProvider = uploadVideoYoutubePresenterProvider;
  }

  public static MembersInjector<UploadVideoYoutubeFragment> create(
      Provider<UploadVideoYoutubePresenter> uploadVideoYoutubePresenterProvider) {
    return new UploadVideoYoutubeFragment_MembersInjector(uploadVideoYoutubePresenterProvider);
  }

  @Override
  public void injectMembers(UploadVideoYoutubeFragment instance) {
    injectUploadVideoYoutubePresenter(instance, uploadVideoYoutubePresenterProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubeFragment.uploadVideoYoutubePresenter")
  public static void injectUploadVideoYoutubePresenter(UploadVideoYoutubeFragment instance,
      UploadVideoYoutubePresenter uploadVideoYoutubePresenter) {
    instance.uploadVideoYoutubePresenter = uploadVideoYoutubePresenter;
  }
}
