/*
 * Supplies the SubscribeChannelProvider binding by calling
 * ActivityModule.provideSubscribeChannelProvider, which creates a new SubscribeChannelFragment
 * each time. No dependency other than the module is needed, and keeping one instance per component
 * is left to the scope applied outside this factory.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact;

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
public final class ActivityModule_ProvideSubscribeChannelProviderFactory implements Factory<SubscribeChannelContact.SubscribeChannelProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSubscribeChannelProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SubscribeChannelContact.SubscribeChannelProvider get() {
    // Goes through the static helper, which the component may also call directly.
    return provideSubscribeChannelProvider(module);
  }

  public static ActivityModule_ProvideSubscribeChannelProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSubscribeChannelProviderFactory(module);
  }

  public static SubscribeChannelContact.SubscribeChannelProvider provideSubscribeChannelProvider(
      ActivityModule instance) {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeChannelProvider());
  }
}
