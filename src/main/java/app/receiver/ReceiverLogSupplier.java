package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.zalrobex.sdk.core.broadcast.receiver.HeartbeatReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;

import kotlin.jvm.functions.Function0;

public final class ReceiverLogSupplier implements Function0 {

    public final int kind;
    public final Intent intent;

    /**
     * The receiver argument is not stored. kind 0 builds the heartbeat message, and any other
     * value builds the SDK receive message.
     */
    public ReceiverLogSupplier(Intent intent, BroadcastReceiver receiver, int i) {
        this.kind = i;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Heartbeat Events from Receiver -> ");
                Intent intent = this.intent;
                // A null intent appends the text "null".
                sb.append(intent != null ? HeartbeatReceiver.getEventType(intent) : null);
                return sb.toString();
            default:
                StringBuilder builder = new StringBuilder("OnSdkReceive: ");
                Intent sdkIntent = this.intent;
                Object action;
                // A null intent or null action leaves the message as just "OnSdkReceive: ".
                if (sdkIntent == null || (action = SdkReceiver.getAction(sdkIntent)) == null) {
                    action = "";
                }
                builder.append(action);
                return builder.toString();
        }
    }
}
