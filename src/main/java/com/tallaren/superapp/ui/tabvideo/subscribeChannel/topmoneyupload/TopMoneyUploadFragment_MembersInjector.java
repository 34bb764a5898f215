/*
 * Fills the presenter field of a TopMoneyUploadFragment under Dagger's MembersInjector contract:
 * create wraps a Provider, injectMembers asks it for a presenter on each call and passes the
 * result to the static injectPresenter, which assigns the field directly.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TopMoneyUploadFragment_MembersInjector implements MembersInjector<TopMoneyUploadFragment> {
    private final Provider<TopMoneyUploadContact.TopMoneyUploadPresenter> presenterProvider;

    public TopMoneyUploadFragment_MembersInjector(Provider<TopMoneyUploadContact.TopMoneyUploadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TopMoneyUploadFragment> create(Provider<TopMoneyUploadContact.TopMoneyUploadPresenter> presenterProvider) {
        return new TopMoneyUploadFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TopMoneyUploadFragment instance) {
        // A new get() runs for every injection, so whether fragments share one presenter depends
        // on how the Provider is bound.
        injectPresenter(instance, this.presenterProvider.get());
    }

    @InjectedFieldSignature("com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadFragment.presenter")
    public static void injectPresenter(TopMoneyUploadFragment instance, TopMoneyUploadContact.TopMoneyUploadPresenter presenter) {
        // This is a plain field write, so the fragment's presenter field must be non-private and
        // visible within this package.
        instance.presenter = presenter;
    }
}
