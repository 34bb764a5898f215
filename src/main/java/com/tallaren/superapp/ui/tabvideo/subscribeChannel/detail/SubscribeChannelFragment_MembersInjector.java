/*
 * Dagger-generated injector that sets the fragment's presenter field from a Provider. Each
 * injectMembers call asks the provider for a presenter, so the provider's scope decides whether
 * instances are shared, and injection must run before the fragment uses presenter.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscribeChannelFragment_MembersInjector implements MembersInjector<SubscribeChannelFragment> {
  private final Provider<SubscribeChannelContact.SubscribeChannelPresenter> presenterProvider;

  public SubscribeChannelFragment_MembersInjector(
      Provider<SubscribeChannelContact.SubscribeChannelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeChannelFragment> create(
      Provider<SubscribeChannelContact.SubscribeChannelPresenter> presenterProvider) {
    return new SubscribeChannelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscribeChannelFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment.presenter")
  public static void injectPresenter(SubscribeChannelFragment instance,
      SubscribeChannelContact.SubscribeChannelPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and keep the name recorded in
    // the signature annotation above.
    instance.presenter = presenter;
  }
}
