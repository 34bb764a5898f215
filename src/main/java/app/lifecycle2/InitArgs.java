package app.lifecycle2;

import android.content.Context;

/**
 * What the SDK's start checks (app.init.SdkInitAction) work on: the application context and the
 * client id the host enabled the SDK with.
 */
public final class InitArgs {
    public final Context context;
    public final String clientId;

    public InitArgs(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }
}
