/*
 * Builds a CreateChannelPresenter on demand by taking an ApplicationController and a BaseView from
 * their providers and passing both to ActivityModule.providesCreateChannelPresenter. A caller can
 * hold a reusable factory through create and get(), or skip the factory and call the static
 * providesCreateChannelPresenter with ready values. If the module method returns null, an
 * exception is thrown and nothing is returned.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names PerActivity, but get() keeps no instance: every call runs the module
 * method again.
 */
@ScopeMetadata("com.tallaren.superapp.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidesCreateChannelPresenterFactory implements Factory<CreateChannelPresenter> {
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvidesCreateChannelPresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public CreateChannelPresenter get() {
    // Both providers are asked again on each call, the application first and then the view, before
    // the module method runs.
    return providesCreateChannelPresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  public static ActivityModule_ProvidesCreateChannelPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvidesCreateChannelPresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static CreateChannelPresenter providesCreateChannelPresenter(ActivityModule instance,
      ApplicationController application, BaseView baseView) {
    return Preconditions.checkNotNullFromProvides(instance.providesCreateChannelPresenter(application, baseView));
  }
}
