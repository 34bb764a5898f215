/*
 * Declares the singleton-scoped root graph built from ApplicationModule. It offers one entry point
 * that fills an ApplicationController's injected members, and accessors that hand its APIs and
 * utilities to code outside the graph.
 */
package com.tallaren.superapp.di;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.api.UserApi;
import com.tallaren.superapp.common.api.video.channel.ChannelApi;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.image.ImageUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.common.utils.screen.ScreenUtils;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    /**
     * Populates the injectable fields of the given controller; those fields are only set after
     * this call returns.
     */
    void inject(ApplicationController applicationController);

    ApplicationController providerApplicationController();

    UserApi provideUserApi();
    LogApi provideLogApi();

    ChannelApi providerChannelApi();
    VideoApi providerVideoApi();


    /**
     * Utils depends on ScreenUtils, VideoApi and ListenerUtils, so asking for it also resolves
     * those three bindings.
     */
    Utils providesUtils();

    ListenerUtils providerListenerUtils();
    ImageUtils providesImageUtils();
    ScreenUtils providesScreenUtils();

}
