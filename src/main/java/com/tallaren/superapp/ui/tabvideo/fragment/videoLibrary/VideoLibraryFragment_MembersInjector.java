/*
 * Fills VideoLibraryFragment's two injected fields from providers supplied at construction.
 * injectMembers asks each provider for a value on every call and assigns it straight to the field,
 * which is why those fields are not private in the fragment.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary;

import com.tallaren.superapp.common.utils.Utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoLibraryFragment_MembersInjector implements MembersInjector<VideoLibraryFragment> {
  private final Provider<VideoLibraryPresenter> videoLibraryPresenterProvider;

  private final Provider<Utils> utilsProvider;

  public VideoLibraryFragment_MembersInjector(
      Provider<VideoLibraryPresenter> videoLibraryPresenterProvider,
      Provider<Utils> utilsProvider) {
    this.videoLibraryPresenterProvider = videoLibraryPresenterProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<VideoLibraryFragment> create(
      Provider<VideoLibraryPresenter> videoLibraryPresenterProvider, Provider<Utils> utilsProvider) {
    // Equivalent to calling the constructor; each call returns a new injector.
    return new VideoLibraryFragment_MembersInjector(videoLibraryPresenterProvider, utilsProvider);
  }

  @Override
  public void injectMembers(VideoLibraryFragment instance) {
    // The presenter is assigned before Utils; each static inject method can also be called alone
    // to set one field.
    injectVideoLibraryPresenter(instance, videoLibraryPresenterProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment.videoLibraryPresenter")
  public static void injectVideoLibraryPresenter(VideoLibraryFragment instance,
      VideoLibraryPresenter videoLibraryPresenter) {
    // Overwrites any value already in the field.
    instance.videoLibraryPresenter = videoLibraryPresenter;
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment.utils")
  public static void injectUtils(VideoLibraryFragment instance, Utils utils) {
    instance.utils = utils;
  }
}
