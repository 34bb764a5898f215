/*
 * Supplies the ChannelManagementProvider binding by calling
 * ActivityModule.provideChannelManagementProvider, which needs no other dependency. Each get
 * yields a new fragment; sharing one instance within a component comes from the @PerActivity scope
 * that the component applies.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ActivityModule_ProvideChannelManagementProviderFactory implements Factory<ChannelManagementContact.ChannelManagementProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideChannelManagementProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChannelManagementContact.ChannelManagementProvider get() {
    // Delegates to the static helper so that the component can also call the module without
    // creating a factory.
    return provideChannelManagementProvider(module);
  }

  public static ActivityModule_ProvideChannelManagementProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideChannelManagementProviderFactory(module);
  }

  public static ChannelManagementContact.ChannelManagementProvider provideChannelManagementProvider(
      ActivityModule instance) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelManagementProvider());
  }
}
