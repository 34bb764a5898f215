/*
 * Supplies VideoDetailPresenter instances by calling ActivityModule.provideVideoDetailPresenter
 * with an ApplicationController and a BaseView obtained from providers at each get. The view comes
 * from the BaseView binding rather than from the module field, and the module casts it to
 * VideoDetailView. Keeping one presenter per component is done by the component's scope, not by
 * this class.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailPresenter;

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
public final class ActivityModule_ProvideVideoDetailPresenterFactory implements Factory<VideoDetailPresenter> {
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  // Supplies the view passed to the module. It must implement VideoDetailView, or the module's
  // cast throws.
  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvideVideoDetailPresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    // Both providers are read on every call, and each call builds a new presenter.
    return provideVideoDetailPresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  // Static builder equivalent to the constructor.
  public static ActivityModule_ProvideVideoDetailPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvideVideoDetailPresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static VideoDetailPresenter provideVideoDetailPresenter(ActivityModule instance,
      ApplicationController applicationController, BaseView baseView) {
    // Wraps the module result in a null check that throws NullPointerException. A
    // ClassCastException from the module's cast passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDetailPresenter(applicationController, baseView));
  }
}
