/*
 * Builds Utils from three other bindings, ScreenUtils, VideoApi and ListenerUtils, by resolving
 * each through its stored provider and passing them to ApplicationModule.providesUtils. This is
 * the only factory here with application-level inputs, so a request for Utils also runs the
 * screen, video and listener bindings behind those providers. The static provides method does the
 * module call and the null check, and get() only gathers its arguments.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.common.utils.screen.ScreenUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only; get() keeps no Utils between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesUtilsFactory implements Factory<Utils> {
  private final ApplicationModule module;

  // Each of the three input providers is read once per get() call and never cached by this class.
  private final Provider<ScreenUtils> screenUtilsProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<ListenerUtils> listenerUtilsProvider;

  public ApplicationModule_ProvidesUtilsFactory(ApplicationModule module,
      Provider<ScreenUtils> screenUtilsProvider, Provider<VideoApi> videoApiProvider,
      Provider<ListenerUtils> listenerUtilsProvider) {
    this.module = module;
    this.screenUtilsProvider = screenUtilsProvider;
    this.videoApiProvider = videoApiProvider;
    this.listenerUtilsProvider = listenerUtilsProvider;
  }

  @Override
  public Utils get() {
    // Arguments are resolved in parameter order, screen utilities, then the video API, then
    // listener utilities; an exception from any provider stops construction before the module
    // method runs.
    return providesUtils(module, screenUtilsProvider.get(), videoApiProvider.get(), listenerUtilsProvider.get());
  }

  public static ApplicationModule_ProvidesUtilsFactory create(ApplicationModule module,
      Provider<ScreenUtils> screenUtilsProvider, Provider<VideoApi> videoApiProvider,
      Provider<ListenerUtils> listenerUtilsProvider) {
    return new ApplicationModule_ProvidesUtilsFactory(module, screenUtilsProvider, videoApiProvider, listenerUtilsProvider);
  }

  public static Utils providesUtils(ApplicationModule instance, ScreenUtils screenUtils,
      VideoApi videoApi, ListenerUtils listenerUtils) {
    // A null Utils from the module throws here, after all three inputs have already been resolved.
    return Preconditions.checkNotNullFromProvides(instance.providesUtils(screenUtils, videoApi, listenerUtils));
  }
}
