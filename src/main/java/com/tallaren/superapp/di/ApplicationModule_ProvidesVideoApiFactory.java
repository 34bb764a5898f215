/*
 * Supplies VideoApi by calling ApplicationModule.providesVideoApi with no other inputs. VideoApi
 * is also passed into Utils construction, so a failure here stops that construction too.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.api.video.video.VideoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton mark is metadata; get() keeps no instance, so every direct call goes through the
 * module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesVideoApiFactory implements Factory<VideoApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesVideoApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VideoApi get() {
    return providesVideoApi(module);
  }

  public static ApplicationModule_ProvidesVideoApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesVideoApiFactory(module);
  }

  public static VideoApi providesVideoApi(ApplicationModule instance) {
    // A null VideoApi from the module is turned into an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoApi());
  }
}
