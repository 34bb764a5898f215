/*
 * Root Dagger component for app-wide objects. The Builder requires an ApplicationModule, and
 * ApplicationComponentImpl wraps each module factory in a DoubleCheck provider. As a result,
 * LogApi, ListenerUtils, the application, VideoApi, ChannelApi, UserApi, ScreenUtils, ImageUtils
 * and Utils are each built on first request and then returned as the same instance. The accessor
 * methods are what ActivityComponent and BasePresenter read from. inject fills
 * ApplicationController's ListenerUtils and LogApi fields from the same cached instances.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.app.ApplicationController_MembersInjector;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.api.UserApi;
import com.tallaren.superapp.common.api.video.channel.ChannelApi;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.image.ImageUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.common.utils.screen.ScreenUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Needs exactly one input; build throws IllegalStateException if applicationModule was never
  // set.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  // One instance per build() call; caching is per component, so a second component would hold a
  // second set of objects.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<LogApi> provideLogApiProvider;

    private Provider<ApplicationController> providesApplicationProvider;

    private Provider<ListenerUtils> providesListenerUtilsProvider;

    private Provider<VideoApi> providesVideoApiProvider;

    private Provider<ChannelApi> providesChannelApiProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<ImageUtils> providesImageUtilsProvider;

    private Provider<ScreenUtils> providesScreenUtilsProvider;

    private Provider<Utils> providesUtilsProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {

      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // Order matters only for Utils on the last line: its factory takes the ScreenUtils, VideoApi
      // and ListenerUtils providers, which must already be assigned.
      this.providesListenerUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesListenerUtilsFactory.create(applicationModuleParam));
      this.provideLogApiProvider = DoubleCheck.provider(ApplicationModule_ProvideLogApiFactory.create(applicationModuleParam));
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
      this.providesVideoApiProvider = DoubleCheck.provider(ApplicationModule_ProvidesVideoApiFactory.create(applicationModuleParam));
      this.providesChannelApiProvider = DoubleCheck.provider(ApplicationModule_ProvidesChannelApiFactory.create(applicationModuleParam));
      this.provideUserApiProvider = DoubleCheck.provider(ApplicationModule_ProvideUserApiFactory.create(applicationModuleParam));
      this.providesScreenUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesScreenUtilsFactory.create(applicationModuleParam));
      this.providesImageUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesImageUtilsFactory.create(applicationModuleParam));
      // Because Utils receives the DoubleCheck providers, it shares the same VideoApi and
      // ListenerUtils instances that the accessors below return.
      this.providesUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesUtilsFactory.create(applicationModuleParam, providesScreenUtilsProvider, providesVideoApiProvider, providesListenerUtilsProvider));
    }

    @Override
    public void inject(ApplicationController app) {
      injectApplicationController(app);
    }

    /**
     * Each accessor only calls get(): the first call runs the module method, and later calls
     * return the cached object.
     */
    @Override
    public ListenerUtils providerListenerUtils() {
      return providesListenerUtilsProvider.get();
    }

    @Override
    public VideoApi providerVideoApi() {
      return providesVideoApiProvider.get();
    }

    @Override
    public ApplicationController providerApplicationController() {
      return providesApplicationProvider.get();
    }

    @Override
    public ChannelApi providerChannelApi() {
      return providesChannelApiProvider.get();
    }

    @Override
    public Utils providesUtils() {
      return providesUtilsProvider.get();
    }

    @Override
    public UserApi provideUserApi() {
      return provideUserApiProvider.get();
    }

    @Override
    public ImageUtils providesImageUtils() {
      return providesImageUtilsProvider.get();
    }

    @Override
    public ScreenUtils providesScreenUtils() {
      return providesScreenUtilsProvider.get();
    }

    @Override
    public LogApi provideLogApi() {
      return provideLogApiProvider.get();
    }

    /**
     * Because it uses the same cached provider, the ApplicationController's ListenerUtils is the
     * very object that BasePresenter registers with through providerListenerUtils.
     */
    private ApplicationController injectApplicationController(ApplicationController instance) {
      ApplicationController_MembersInjector.injectListenerUtils(instance, providesListenerUtilsProvider.get());
      ApplicationController_MembersInjector.injectLogApi(instance, provideLogApiProvider.get());
      return instance;
    }
  }
}
