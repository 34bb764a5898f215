package com.zalrobex.sdk.core.broadcast.receiver;

/** Companion of HeartbeatReceiver.EventType; the lookup by value is HeartbeatReceiver.getEventType. */
public final class EventTypeCompanion {
}
