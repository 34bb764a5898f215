/*
 * Assembles an UploadVideoYoutubePresenter from an ApplicationController and a BaseView, both
 * taken from providers held by the factory, by calling
 * ActivityModule.providesUploadVideoYoutubePresenter. get() resolves the two inputs fresh on each
 * call and hands them to the static provides method, which guards against a null return. create
 * builds the factory from the same three arguments the constructor takes.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes.UploadVideoYoutubePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Although the metadata names PerActivity, every get() call builds the presenter again, because
 * the factory stores no instance.
 */
@ScopeMetadata("com.tallaren.superapp.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidesUploadVideoYoutubePresenterFactory implements Factory<UploadVideoYoutubePresenter> {
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvidesUploadVideoYoutubePresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public UploadVideoYoutubePresenter get() {
    // Inputs are fetched in argument order, application then view, each time this runs.
    return providesUploadVideoYoutubePresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  public static ActivityModule_ProvidesUploadVideoYoutubePresenterFactory create(
      ActivityModule module, Provider<ApplicationController> applicationProvider,
      Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvidesUploadVideoYoutubePresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static UploadVideoYoutubePresenter providesUploadVideoYoutubePresenter(
      ActivityModule instance, ApplicationController application, BaseView baseView) {
    // A null presenter from the module throws instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesUploadVideoYoutubePresenter(application, baseView));
  }
}
