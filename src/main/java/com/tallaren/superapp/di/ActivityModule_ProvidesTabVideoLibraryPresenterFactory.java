/*
 * Produces a TabVideoLibraryPresenter by resolving the application controller and the current
 * BaseView, then delegating construction to ActivityModule.providesTabVideoLibraryPresenter. The
 * static create method wires a factory from providers, and the static provides method can be
 * called directly when the two inputs are already at hand. A null presenter from the module is
 * turned into an exception.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.activity.videoLibrary.TabVideoLibraryPresenter;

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
    "rawtypes"
})
public final class ActivityModule_ProvidesTabVideoLibraryPresenterFactory implements Factory<TabVideoLibraryPresenter> {
  // The module object stays fixed for the factory's lifetime, and every get() call goes through
  // it.
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvidesTabVideoLibraryPresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public TabVideoLibraryPresenter get() {
    // Neither provider's result is cached, so each call may see a different controller or view if
    // the providers return new ones.
    return providesTabVideoLibraryPresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  public static ActivityModule_ProvidesTabVideoLibraryPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvidesTabVideoLibraryPresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static TabVideoLibraryPresenter providesTabVideoLibraryPresenter(ActivityModule instance,
      ApplicationController application, BaseView baseView) {
    // The null check is the only step added around the module call; any exception the module
    // throws passes straight through.
    return Preconditions.checkNotNullFromProvides(instance.providesTabVideoLibraryPresenter(application, baseView));
  }
}
