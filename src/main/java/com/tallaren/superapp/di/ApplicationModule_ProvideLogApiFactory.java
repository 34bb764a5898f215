/*
 * Supplies LogApi by calling ApplicationModule.provideLogApi. The factory takes no other inputs,
 * and a null result is rejected with an exception.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.api.LogApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton metadata marks the binding as shared, but get() keeps no instance, so each direct
 * call asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideLogApiFactory implements Factory<LogApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLogApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LogApi get() {
    return provideLogApi(module);
  }

  public static ApplicationModule_ProvideLogApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogApiFactory(module);
  }

  public static LogApi provideLogApi(ApplicationModule instance) {
    // Any exception from the module passes through unchanged; only a null result is converted into
    // one.
    return Preconditions.checkNotNullFromProvides(instance.provideLogApi());
  }
}
