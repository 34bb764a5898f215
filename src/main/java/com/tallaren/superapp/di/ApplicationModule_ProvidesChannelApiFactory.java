/*
 * Provides ChannelApi by calling ApplicationModule.providesChannelApi with no further inputs. The
 * static create and provides methods mirror the constructor and get(), and both paths end in the
 * same null check.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.api.video.channel.ChannelApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Shared-instance scope is only metadata here; get() caches nothing and calls the module each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesChannelApiFactory implements Factory<ChannelApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesChannelApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ChannelApi get() {
    return providesChannelApi(module);
  }

  public static ApplicationModule_ProvidesChannelApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesChannelApiFactory(module);
  }

  public static ChannelApi providesChannelApi(ApplicationModule instance) {
    // A null ChannelApi from the module results in an exception instead of a return value.
    return Preconditions.checkNotNullFromProvides(instance.providesChannelApi());
  }
}
