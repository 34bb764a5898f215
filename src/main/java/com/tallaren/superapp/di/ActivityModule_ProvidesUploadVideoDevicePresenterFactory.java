/*
 * Creates an UploadVideoDevicePresenter each time get() is called, feeding
 * ActivityModule.providesUploadVideoDevicePresenter an ApplicationController and a BaseView drawn
 * from the stored providers. The factory does no work of its own beyond resolving inputs, calling
 * the module and rejecting a null result. The static create and provides methods mirror the
 * constructor and get() so callers can use either form.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDevicePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * PerActivity here is only metadata; this class keeps no instance between calls.
 */
@ScopeMetadata("com.tallaren.superapp.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidesUploadVideoDevicePresenterFactory implements Factory<UploadVideoDevicePresenter> {
  private final ActivityModule module;

  private final Provider<ApplicationController> applicationProvider;

  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_ProvidesUploadVideoDevicePresenterFactory(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public UploadVideoDevicePresenter get() {
    // The application provider is read before the view provider; if either throws, the module
    // method is never reached.
    return providesUploadVideoDevicePresenter(module, applicationProvider.get(), baseViewProvider.get());
  }

  public static ActivityModule_ProvidesUploadVideoDevicePresenterFactory create(ActivityModule module,
      Provider<ApplicationController> applicationProvider, Provider<BaseView> baseViewProvider) {
    return new ActivityModule_ProvidesUploadVideoDevicePresenterFactory(module, applicationProvider, baseViewProvider);
  }

  public static UploadVideoDevicePresenter providesUploadVideoDevicePresenter(ActivityModule instance,
      ApplicationController application, BaseView baseView) {
    // Passing a null module instance fails with a NullPointerException on the method call itself,
    // before the null check on the result.
    return Preconditions.checkNotNullFromProvides(instance.providesUploadVideoDevicePresenter(application, baseView));
  }
}
