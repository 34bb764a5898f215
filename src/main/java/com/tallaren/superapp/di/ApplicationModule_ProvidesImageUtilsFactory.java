/*
 * Returns the ImageUtils built by ApplicationModule.providesImageUtils. The module is the only
 * input, and a null result is rejected.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.utils.image.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded as metadata, but no instance is kept here, so repeated get() calls
 * each invoke the module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesImageUtilsFactory implements Factory<ImageUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesImageUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ImageUtils get() {
    return providesImageUtils(module);
  }

  public static ApplicationModule_ProvidesImageUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesImageUtilsFactory(module);
  }

  public static ImageUtils providesImageUtils(ApplicationModule instance) {
    // If the module returns null, this throws before the value reaches the component's
    // providesImageUtils accessor or any other caller.
    return Preconditions.checkNotNullFromProvides(instance.providesImageUtils());
  }
}
