/*
 * Supplies ListenerUtils through ApplicationModule.providesListenerUtils, with the module as the
 * only input. ListenerUtils is also one of the three inputs the Utils factory resolves, so this
 * binding feeds both direct callers and Utils construction.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.utils.listener.ListenerUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton mark is metadata only; get() stores nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesListenerUtilsFactory implements Factory<ListenerUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesListenerUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ListenerUtils get() {
    return providesListenerUtils(module);
  }

  public static ApplicationModule_ProvidesListenerUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesListenerUtilsFactory(module);
  }

  public static ListenerUtils providesListenerUtils(ApplicationModule instance) {
    // A null result from the module throws here, which also stops Utils construction when that
    // factory asks for ListenerUtils.
    return Preconditions.checkNotNullFromProvides(instance.providesListenerUtils());
  }
}
