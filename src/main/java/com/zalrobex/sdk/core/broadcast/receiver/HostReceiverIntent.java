package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.Context;
import android.content.Intent;

/** The explicit intent of the host's HostReceiver. */
public final class HostReceiverIntent {
    private HostReceiverIntent() {
    }

    public static Intent create(Context context) {
        return new Intent(context, HostReceiver.class);
    }

    /** The intent of one report, limited to this app's package. */
    static Intent create(Context context, HostReceiver.SdkType type, String clientId) {
        Intent intent = create(context);
        intent.setPackage(context.getPackageName());
        intent.putExtra("sdkType", type.code());
        intent.putExtra("sdkClientId", clientId);
        return intent;
    }
}
