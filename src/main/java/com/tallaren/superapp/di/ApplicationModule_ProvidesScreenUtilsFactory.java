/*
 * Produces ScreenUtils by calling ApplicationModule.providesScreenUtils. No other inputs are
 * needed, and the result must not be null. Utils construction also takes its ScreenUtils from this
 * binding.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.utils.screen.ScreenUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton here is only metadata; each get() call asks the module again and keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesScreenUtilsFactory implements Factory<ScreenUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesScreenUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ScreenUtils get() {
    return providesScreenUtils(module);
  }

  public static ApplicationModule_ProvidesScreenUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesScreenUtilsFactory(module);
  }

  public static ScreenUtils providesScreenUtils(ApplicationModule instance) {
    // A null ScreenUtils makes this throw, which also stops a Utils request that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.providesScreenUtils());
  }
}
