/*
 * Fills the three @Inject provider fields of SubscribeChannelActivity from javax.inject Provider
 * objects. The constructor or create() stores the three providers. Each injectMembers call then
 * asks every provider for a value with get() and writes it through the matching static inject
 * method. The fields go in the order subscription, channel management, then top money upload. The
 * static methods can also set one field on its own. This works because the activity's fields are
 * package-private and this class lives in the same package.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel;

import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribeChannelActivity_MembersInjector implements MembersInjector<SubscribeChannelActivity> {
  // These are kept as Providers rather than values, so the value is fetched at injection time.
  // Whether each activity gets a new instance or a shared one depends on how the provider is
  // bound.
  private final Provider<SubscribeChannelContact.SubscribeChannelProvider> subscribeChannelProvider;

  private final Provider<ChannelManagementContact.ChannelManagementProvider> channelManagementProvider;

  private final Provider<TopMoneyUploadContact.TopMoneyUploadProvider> topMoneyUploadProvider;

  public SubscribeChannelActivity_MembersInjector(
      Provider<SubscribeChannelContact.SubscribeChannelProvider> subscribeChannelProvider,
      Provider<ChannelManagementContact.ChannelManagementProvider> channelManagementProvider,
      Provider<TopMoneyUploadContact.TopMoneyUploadProvider> topMoneyUploadProvider) {
    this.subscribeChannelProvider = subscribeChannelProvider;
    this.channelManagementProvider = channelManagementProvider;
    this.topMoneyUploadProvider = topMoneyUploadProvider;
  }

  // Only wraps the constructor. The argument order must match the three fields: subscription,
  // channel management, top money upload.
  public static MembersInjector<SubscribeChannelActivity> create(
      Provider<SubscribeChannelContact.SubscribeChannelProvider> subscribeChannelProvider,
      Provider<ChannelManagementContact.ChannelManagementProvider> channelManagementProvider,
      Provider<TopMoneyUploadContact.TopMoneyUploadProvider> topMoneyUploadProvider) {
    return new SubscribeChannelActivity_MembersInjector(subscribeChannelProvider, channelManagementProvider, topMoneyUploadProvider);
  }

  // Calls each provider's get() once per call. Injecting the same activity twice would overwrite
  // all three fields with values fetched again.
  @Override
  public void injectMembers(SubscribeChannelActivity instance) {
    injectSubscribeChannelProvider(instance, subscribeChannelProvider.get());
    injectChannelManagementProvider(instance, channelManagementProvider.get());
    injectTopMoneyUploadProvider(instance, topMoneyUploadProvider.get());
  }

  // The annotation records the fully qualified field this method writes. It has to name a field
  // that exists on the activity.
  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity.subscribeChannelProvider")
  public static void injectSubscribeChannelProvider(SubscribeChannelActivity instance,
      SubscribeChannelContact.SubscribeChannelProvider subscribeChannelProvider) {
    instance.subscribeChannelProvider = subscribeChannelProvider;
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity.channelManagementProvider")
  public static void injectChannelManagementProvider(SubscribeChannelActivity instance,
      ChannelManagementContact.ChannelManagementProvider channelManagementProvider) {
    instance.channelManagementProvider = channelManagementProvider;
  }

  @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity.topMoneyUploadProvider")
  public static void injectTopMoneyUploadProvider(SubscribeChannelActivity instance,
      TopMoneyUploadContact.TopMoneyUploadProvider topMoneyUploadProvider) {
    instance.topMoneyUploadProvider = topMoneyUploadProvider;
  }
}
