/*
 * Builds the app-wide APIs and utilities from the ApplicationController passed to the constructor.
 * That means the module must exist, holding the application, before the component can supply any
 * of these bindings. Dagger calls each provider the first time its binding is needed. Utils is
 * built on the ScreenUtils binding, so it gets that shared instance and not a new one.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.api.LogImpl;
import com.tallaren.superapp.common.api.UserApi;
import com.tallaren.superapp.common.api.UserImpl;
import com.tallaren.superapp.common.api.video.channel.ChannelApi;
import com.tallaren.superapp.common.api.video.channel.ChannelApiImpl;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.api.video.video.VideoApiImpl;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.UtilsImpl;
import com.tallaren.superapp.common.utils.image.ImageUtils;
import com.tallaren.superapp.common.utils.image.ImageUtilsImpl;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtilsImpl;
import com.tallaren.superapp.common.utils.screen.ScreenUtils;
import com.tallaren.superapp.common.utils.screen.ScreenUtilsImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings of ApplicationComponent; each one is created once per component.
 */
@Module
public class ApplicationModule {
    /**
     * Kept for the module's whole life and passed to every implementation that needs a
     * Context-like owner. It is also offered as a binding of its own.
     */
    private final ApplicationController application;

    public ApplicationModule(ApplicationController application) {
        this.application = application;
    }

    @Provides
    @Singleton
    ApplicationController providesApplication() {
        // Returns the constructor argument, so injecting ApplicationController gives back the same
        // object the module holds.
        return application;
    }

    @Provides
    @Singleton
    UserApi provideUserApi() {
        return new UserImpl(application);
    }

    @Provides
    @Singleton
    LogApi provideLogApi() {
        return new LogImpl(application);
    }

    @Provides
    @Singleton
    ChannelApi providesChannelApi() {
        return new ChannelApiImpl(application);
    }

    @Provides
    @Singleton
    VideoApi providesVideoApi() {
        return new VideoApiImpl(application);
    }

    @Provides
    @Singleton
    ListenerUtils providesListenerUtils() {
        // This is the only implementation here that is built without the application.
        return new ListenerUtilsImpl();
    }

    @Provides
    @Singleton
    ScreenUtils providesScreenUtils() {
        return new ScreenUtilsImpl(application);
    }

    @Provides
    @Singleton
    ImageUtils providesImageUtils() {
        return new ImageUtilsImpl(application);
    }

    @Provides
    @Singleton
    Utils providesUtils(ScreenUtils screenUtils, VideoApi videoApi, ListenerUtils listenerUtils) {
        // screenUtils comes from providesScreenUtils, so Utils and every other consumer share one
        // ScreenUtils.
        return new UtilsImpl(application, screenUtils);
    }
}
