package com.zalrobex.min.sdk;

import android.content.Context;

import app.init.SdkInitAction;
import app.lifecycle2.InitArgs;

/**
 * The SDK's enable API for the host: built from the client id and secret, start() checks the
 * credentials with the SDK backend and hands the answer to the start checks (SdkInitAction type
 * 0), which register the SDK and send its enable broadcast when everything passes.
 */
public final class MediaSessionManager {
    public final Context context;
    public final String clientId;
    public final String clientSecret;
    /** The notification kind the SDK shows once enabled; null keeps the one it has. */
    public androidx.fragment.app.l notificationKind;

    public MediaSessionManager(Context context, String clientId, String clientSecret) {
        this.context = context;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /** A transport failure counts as refused credentials. */
    public final void start() {
        Context appContext = this.context.getApplicationContext();
        if (this.notificationKind != null) {
            new MediaHelper(appContext, 6).setNotificationKind(this.notificationKind);
        }
        InitArgs args = new InitArgs(appContext, this.clientId);
        SdkTaskHolder credentials = new SdkTaskHolder(appContext, 0);
        ((CredentialsApi) credentials.second).postCredentials(new ClientCredentials(this.clientId, this.clientSecret, appContext.getPackageName()))
                .enqueue(new SdkTaskHolder(18, (kotlin.jvm.functions.Function1) valid -> new SdkInitAction(args, 0).invoke(valid),
                        (kotlin.jvm.functions.Function0) () -> new SdkInitAction(args, 0).invoke(Boolean.FALSE)));
    }
}
