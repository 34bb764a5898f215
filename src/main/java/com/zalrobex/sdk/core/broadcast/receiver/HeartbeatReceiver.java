package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.ActionLambda;
import executor.SdkExecutor;

/**
 * Broadcast receiver whose onReceive does no work inline and passes the context, intent and itself
 * to SdkExecutor.
 */
public final class HeartbeatReceiver extends BroadcastReceiver {

    public static final int STABILITY = 0;

    /**
     * These int values travel in the "eventType" extra. Renumbering a constant changes how intents
     * from existing senders are decoded.
     */
    public enum EventType {
        Unknown(-1),
        Heartbeat(0),
        UserConsentShow(1),
        UserConsentAllow(2),
        SdkWorkMode(3);

        public static final EventTypeCompanion converter = new EventTypeCompanion();
        private final int value;

        EventType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /** Reads the "eventType" extra, falling back to {@link EventType#Unknown} for missing or unmatched values. */
    public static EventType getEventType(Intent intent) {
        int intExtra = intent.getIntExtra("eventType", EventType.Unknown.getValue());
        EventType eventType = null;
        // The values are distinct, so at most one constant matches. An unknown number falls
        // through and becomes Unknown.
        for (EventType type : EventType.values()) {
            if (type.getValue() == intExtra) {
                eventType = type;
                break;
            }
        }
        return eventType == null ? EventType.Unknown : eventType;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        executor.SdkExecutor.execute(this, new ActionLambda(context, intent, this, 0));
    }
}
