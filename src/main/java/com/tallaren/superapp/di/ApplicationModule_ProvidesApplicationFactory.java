/*
 * Exposes the ApplicationController held by ApplicationModule through providesApplication.
 * ApplicationController is an input to every activity presenter factory here, so this binding sits
 * upstream of all of them.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton metadata covers the binding, while get() itself just returns whatever the module
 * returns on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<ApplicationController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationController get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static ApplicationController providesApplication(ApplicationModule instance) {
    // If the module has no controller to return and yields null, this throws, and any presenter
    // built from it fails at the same point.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
