/*
 * Supplies MovieDetailPresenter instances through ActivityModule.provideMovieDetailPresenter,
 * taking the ApplicationController from a provider on each get. The module casts its stored view
 * to MovieDetailView, so this factory works only for a screen implementing that interface. Scoping
 * is left to the component.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail.MovieDetailContact;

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
public final class ActivityModule_ProvideMovieDetailPresenterFactory implements Factory<MovieDetailContact.MovieDetailPresenter> {
  private final ActivityModule module;

  // Source of the ApplicationController. It is read only when get is called.
  private final Provider<ApplicationController> appProvider;

  public ActivityModule_ProvideMovieDetailPresenterFactory(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MovieDetailContact.MovieDetailPresenter get() {
    // Each call builds a new presenter; reuse depends on the scoped wrapper the component places
    // around this factory.
    return provideMovieDetailPresenter(module, appProvider.get());
  }

  public static ActivityModule_ProvideMovieDetailPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    return new ActivityModule_ProvideMovieDetailPresenterFactory(module, appProvider);
  }

  public static MovieDetailContact.MovieDetailPresenter provideMovieDetailPresenter(
      ActivityModule instance, ApplicationController applicationController) {
    // Throws NullPointerException if the module returns null. A ClassCastException from the
    // module's cast passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMovieDetailPresenter(applicationController));
  }
}
