/*
 * Fills the listenerUtils and logApi fields of an ApplicationController from the two providers
 * given at construction. On each call, injectMembers takes one fresh value from each provider,
 * listenerUtils first and then logApi, and passes it to the matching static setter. The setters
 * write the fields directly, so they can also be called alone to set a single field.
 */
package com.tallaren.superapp.app;

import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApplicationController_MembersInjector implements MembersInjector<ApplicationController> {
  private final Provider<ListenerUtils> listenerUtilsProvider;

  private final Provider<LogApi> logApiProvider;

  public ApplicationController_MembersInjector(Provider<ListenerUtils> listenerUtilsProvider,
      Provider<LogApi> logApiProvider) {
    this.listenerUtilsProvider = listenerUtilsProvider;
    this.logApiProvider = logApiProvider;
  }

  /**
   * Builds the same injector as the constructor, from the same two providers.
   */
  public static MembersInjector<ApplicationController> create(
      Provider<ListenerUtils> listenerUtilsProvider, Provider<LogApi> logApiProvider) {
    return new ApplicationController_MembersInjector(listenerUtilsProvider, logApiProvider);
  }

  @Override
  public void injectMembers(ApplicationController instance) {
    injectListenerUtils(instance, listenerUtilsProvider.get());
    injectLogApi(instance, logApiProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.app.ApplicationController.listenerUtils")
  public static void injectListenerUtils(ApplicationController instance,
      ListenerUtils listenerUtils) {
    // A direct field write, so listenerUtils cannot be private in ApplicationController; the same
    // holds for logApi below.
    instance.listenerUtils = listenerUtils;
  }

  @InjectedFieldSignature("com.tallaren.superapp.app.ApplicationController.logApi")
  public static void injectLogApi(ApplicationController instance, LogApi logApi) {
    instance.logApi = logApi;
  }
}
