/*
 * Yields a UserApi through ApplicationModule.provideUserApi. The module is the sole input, and the
 * result is checked for null before being returned.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata only; this factory holds no copy of the UserApi, so each get()
 * call reaches the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module);
  }

  public static ApplicationModule_ProvideUserApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserApiFactory(module);
  }

  public static UserApi provideUserApi(ApplicationModule instance) {
    // A null UserApi from the module throws, so no caller gets null through this method.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi());
  }
}
