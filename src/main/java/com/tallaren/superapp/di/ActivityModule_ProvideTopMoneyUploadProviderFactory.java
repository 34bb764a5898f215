/*
 * Supplies the TopMoneyUploadProvider binding by calling
 * ActivityModule.provideTopMoneyUploadProvider, which returns a new TopMoneyUploadFragment per
 * call. The module is the only dependency. Sharing one fragment per component relies on the scope
 * that the component applies.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContact;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityModule_ProvideTopMoneyUploadProviderFactory implements Factory<TopMoneyUploadContact.TopMoneyUploadProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideTopMoneyUploadProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TopMoneyUploadContact.TopMoneyUploadProvider get() {
    // Delegates to the static helper used for direct module calls.
    return provideTopMoneyUploadProvider(module);
  }

  public static ActivityModule_ProvideTopMoneyUploadProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideTopMoneyUploadProviderFactory(module);
  }

  public static TopMoneyUploadContact.TopMoneyUploadProvider provideTopMoneyUploadProvider(
      ActivityModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTopMoneyUploadProvider());
  }
}
