/*
 * Supplies the VideoPlayerPresenter by calling ActivityModule.provideVideoDetailActivityPresenter
 * with an ApplicationController and a BaseView, both pulled from providers on each get. Unlike the
 * field-based presenters, the view arrives through the BaseView binding, so the component must
 * pass that binding's provider in. The module casts the view to VideoPlayerView, and scoping is
 * handled by the component.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerContact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.tallaren.superapp.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityModule_ProvideVideoDetailActivityPresenterFactory implements Factory<VideoPlayerContact.VideoPlayerPresenter> {
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  // Provider for the view handed to the module. Whatever it yields must implement
  // VideoPlayerContact.VideoPlayerView, or the module's cast fails.
  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvideVideoDetailActivityPresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public VideoPlayerContact.VideoPlayerPresenter get() {
    // Fetches the application first and then the view, each on every call, and builds a new
    // presenter each time.
    return provideVideoDetailActivityPresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  // Static builder taking the same three dependencies as the constructor.
  public static ActivityModule_ProvideVideoDetailActivityPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvideVideoDetailActivityPresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static VideoPlayerContact.VideoPlayerPresenter provideVideoDetailActivityPresenter(
      ActivityModule instance, ApplicationController applicationController, BaseView baseView) {
    // Throws NullPointerException if the module returns null. The module itself may throw
    // ClassCastException when baseView has the wrong type.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDetailActivityPresenter(applicationController, baseView));
  }
}
