/*
 * Controller that decides at start whether credentials let the SDK go on, ending in one of two
 * CredentialsAction callbacks. start logs an opt-in event, reads credentials from a lazily built
 * ConnectionProvider, and then either succeeds at once, hands them to credentialsValidator, or
 * fails. The enabled state comes from credentialsCache, which can be replaced at any time.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CredentialsController implements Controller {

    public final SdkTaskHolder credentialsValidator;
    public final CredentialSyncer sdkInitRunner;
    public final Lazy credentialsLazy = kotlin.LazyKt.lazy(new LazyInitializer(this, 1));
    public final Lazy sdkOptInLazy = kotlin.LazyKt.lazy(new LazyInitializer(this, 0));

    public final Lazy sdkOptInLazy2 = kotlin.LazyKt.lazy(new LazyInitializer(this, 2));
    public final Context context;

    public BooleanProbe credentialsCache;

    public CredentialsController(Context context) {
        this.context = context;
        // The cache starts from the shared manager's credentialsState; setCredentialsCache may
        // replace it, and isSdkEnabled always reads the current one.
        credentialsCache = (BooleanProbe) SdkUtils.getSharedManager(context).credentialsState.getValue();
        sdkInitRunner = new CredentialSyncer(context, 3);
        credentialsValidator = new SdkTaskHolder(context, 0);
    }

    @Override
    public boolean isSdkEnabled() {
        return getCredentialsCache().isEnabled();
    }

    @Override
    public BooleanProbe getCredentialsCache() {
        return credentialsCache;
    }

    @Override
    public void setCredentialsCache(BooleanProbe probe) {
        credentialsCache = probe;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isDataSharingEnabled() {
        // Data sharing and privacy are both fixed at false in this controller.
        return false;
    }

    @Override
    public boolean isPrivacyEnabled() {
        return false;
    }

    @Override
    public void start(Function0 onSuccess) {
        ((EventLogger) sdkOptInLazy2.getValue()).logEvent(AppEvent2.SdkOptIn, false);
        // Both actions wrap the same onSuccess callback; codes 0 and 1 give the actions used as
        // the success and failure paths below.
        CredentialsAction successAction = new CredentialsAction(this, onSuccess, 0);
        CredentialsAction failureAction = new CredentialsAction(this, onSuccess, 1);
        LoginCredentials credentials = ((ConnectionProvider) credentialsLazy.getValue()).getConnection();
        // Invalid credentials skip logging and validation and go straight to failureAction.
        if (credentials.isValid()) {
            TelephonyUtils.ensureStringNotNullLazy("Credentials", new DeferredLogSupplier(credentials, 4));
            // Credentials already logged in run successAction at once and return; otherwise
            // sendReport receives both actions and this method invokes neither.
            if (credentials.isLoggedIn()) {
                successAction.invoke();
                return;
            }
            credentialsValidator.sendReport(credentials, new ActionDispatcher(9, successAction, failureAction), failureAction);
            return;
        }
        failureAction.invoke();
    }
}
