/*
 * Supplies TopMoneyUploadPresenter instances through
 * ActivityModule.provideTopMoneyUploadPresenter, passing an ApplicationController taken from a
 * provider at each get. The module casts its stored view to TopMoneyUploadView, so this factory
 * only works when the screen implements it. Reuse within a component comes from the @PerActivity
 * scope outside this class.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ActivityModule_ProvideTopMoneyUploadPresenterFactory implements Factory<TopMoneyUploadContact.TopMoneyUploadPresenter> {
  private final ActivityModule module;

  // Source of the ApplicationController, read only when a presenter is built.
  private final Provider<ApplicationController> appProvider;

  public ActivityModule_ProvideTopMoneyUploadPresenterFactory(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TopMoneyUploadContact.TopMoneyUploadPresenter get() {
    // Builds a new presenter per call.
    return provideTopMoneyUploadPresenter(module, appProvider.get());
  }

  public static ActivityModule_ProvideTopMoneyUploadPresenterFactory create(ActivityModule module,
      Provider<ApplicationController> appProvider) {
    return new ActivityModule_ProvideTopMoneyUploadPresenterFactory(module, appProvider);
  }

  public static TopMoneyUploadContact.TopMoneyUploadPresenter provideTopMoneyUploadPresenter(
      ActivityModule instance, ApplicationController app) {
    // Rejects a null result with NullPointerException. Cast failures in the module pass through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTopMoneyUploadPresenter(app));
  }
}
