/*
 * Supplies the activity's BaseView by calling ActivityModule.providesMainView, with no inputs
 * besides the module. The presenter factories here take their BaseView through a
 * Provider<BaseView>, which a factory of this type can fill.
 */
package com.tallaren.superapp.di;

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
    "rawtypes"
})
public final class ActivityModule_ProvidesMainViewFactory implements Factory<BaseView> {
  private final ActivityModule module;

  public ActivityModule_ProvidesMainViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseView get() {
    return providesMainView(module);
  }

  public static ActivityModule_ProvidesMainViewFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesMainViewFactory(module);
  }

  public static BaseView providesMainView(ActivityModule instance) {
    // A null view from the module throws here, so no null BaseView is handed on through this path.
    return Preconditions.checkNotNullFromProvides(instance.providesMainView());
  }
}
