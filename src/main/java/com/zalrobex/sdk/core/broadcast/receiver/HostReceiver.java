package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The host app's end of the SDK's reports (extra "sdkType"): the reason the SDK stopped, the
 * credentials status, the client id it runs with and its work mode. The host only logs them.
 */
public final class HostReceiver extends BroadcastReceiver {
    /** Always 0. Reading it has no effect. */
    public static final int RECEIVER_FLAG = 0;

    public enum SdkType {
        Unknown(-1),
        SdkError(0),
        SdkStatus(1),
        ClientId(2),
        HostAddress(3),
        SdkWorkMode(4);

        private final int code;

        SdkType(int code) {
            this.code = code;
        }

        public final int code() {
            return this.code;
        }

        public static SdkType fromCode(int code) {
            for (SdkType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkType type = SdkType.fromCode(intent.getIntExtra("sdkType", SdkType.Unknown.code()));
        Log.i("WeplanSdk", type + " from the SDK, clientId: " + intent.getStringExtra("sdkClientId")
                + ", error: " + intent.getIntExtra("sdkError", -1) + ", value: " + intent.getStringExtra("sdkValue")
                + ", workMode: " + intent.getIntExtra("sdkWorkMode", -1));
    }
}
