/*
 * Supplies SubscribeChannelPresenter instances by calling
 * ActivityModule.provideSubscribeChannelPresenter with an ApplicationController fetched on each
 * get. The view comes from the module's own field rather than from an injected BaseView, so no
 * view provider is held here. The @PerActivity scope is enforced by the component.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact;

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
public final class ActivityModule_ProvideSubscribeChannelPresenterFactory implements Factory<SubscribeChannelContact.SubscribeChannelPresenter> {
  private final ActivityModule module;

  // Source of the ApplicationController, used lazily at every get.
  private final Provider<ApplicationController> appProvider;

  public ActivityModule_ProvideSubscribeChannelPresenterFactory(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SubscribeChannelContact.SubscribeChannelPresenter get() {
    // Creates a new presenter on every call. The cast to SubscribeChannelView inside the module
    // throws if the stored screen lacks that interface.
    return provideSubscribeChannelPresenter(module, appProvider.get());
  }

  public static ActivityModule_ProvideSubscribeChannelPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    return new ActivityModule_ProvideSubscribeChannelPresenterFactory(module, appProvider);
  }

  public static SubscribeChannelContact.SubscribeChannelPresenter provideSubscribeChannelPresenter(
      ActivityModule instance, ApplicationController app) {
    // Guards against a null from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeChannelPresenter(app));
  }
}
