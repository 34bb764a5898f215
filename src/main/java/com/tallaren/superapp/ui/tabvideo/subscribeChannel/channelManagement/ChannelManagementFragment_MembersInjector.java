/*
 * Fills the presenter field of ChannelManagementFragment. injectMembers takes a fresh value from
 * the provider each time it runs and passes it to the static injectPresenter, which assigns the
 * field directly. Because of that direct assignment, the field must not be private.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChannelManagementFragment_MembersInjector implements MembersInjector<ChannelManagementFragment> {
  private final Provider<ChannelManagementContact.ChannelManagementPresenter> presenterProvider;

  public ChannelManagementFragment_MembersInjector(
      Provider<ChannelManagementContact.ChannelManagementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChannelManagementFragment> create(
      Provider<ChannelManagementContact.ChannelManagementPresenter> presenterProvider) {
    return new ChannelManagementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChannelManagementFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementFragment.presenter")
  public static void injectPresenter(ChannelManagementFragment instance,
      ChannelManagementContact.ChannelManagementPresenter presenter) {
    instance.presenter = presenter;
  }
}
