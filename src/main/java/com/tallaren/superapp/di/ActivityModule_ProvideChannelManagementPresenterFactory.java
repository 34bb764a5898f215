/*
 * Supplies ChannelManagementPresenter instances by calling
 * ActivityModule.provideChannelManagementPresenter with an ApplicationController taken from a
 * provider. The factory keeps no result of its own, so each get builds a new presenter. The
 * @PerActivity scope named in ScopeMetadata is enforced by the component, not here.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContact;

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
public final class ActivityModule_ProvideChannelManagementPresenterFactory implements Factory<ChannelManagementContact.ChannelManagementPresenter> {
  // The module whose provider method does the building. It supplies the cast view as well, through
  // its stored field.
  private final ActivityModule module;

  private final Provider<ApplicationController> appProvider;

  public ActivityModule_ProvideChannelManagementPresenterFactory(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ChannelManagementContact.ChannelManagementPresenter get() {
    // Looks up the ApplicationController on each call rather than once at construction, so the
    // provider is not touched until a presenter is actually needed.
    return provideChannelManagementPresenter(module, appProvider.get());
  }

  // Static entry point that builds this factory. It does the same thing as the constructor.
  public static ActivityModule_ProvideChannelManagementPresenterFactory create(
      ActivityModule module, Provider<ApplicationController> appProvider) {
    return new ActivityModule_ProvideChannelManagementPresenterFactory(module, appProvider);
  }

  public static ChannelManagementContact.ChannelManagementPresenter provideChannelManagementPresenter(
      ActivityModule instance, ApplicationController app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelManagementPresenter(app));
  }
}
