/*
 * Returns a VideoLibraryPresenter made by ActivityModule.providesVideoLibraryPresenter from an
 * ApplicationController and a BaseView, each pulled from its provider when get() runs. The static
 * create method builds the factory, and the static provides method holds the actual call plus a
 * null check, so both entry paths behave the same. No presenter is stored between calls.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata names PerActivity; get() still runs the module method each time and caches
 * nothing.
 */
@ScopeMetadata("com.tallaren.superapp.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidesVideoLibraryPresenterFactory implements Factory<VideoLibraryPresenter> {
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvidesVideoLibraryPresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public VideoLibraryPresenter get() {
    // Each call asks the application provider first and then the view provider; an exception from
    // either stops construction.
    return providesVideoLibraryPresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  public static ActivityModule_ProvidesVideoLibraryPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvidesVideoLibraryPresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static VideoLibraryPresenter providesVideoLibraryPresenter(ActivityModule instance,
      ApplicationController application, BaseView baseView) {
    // A null return from the module becomes an exception here, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoLibraryPresenter(application, baseView));
  }
}
