/*
 * Lazily produces one of several values about the analytics event queue, chosen by the type given
 * at construction.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventsSupplier implements Function0 {
    public final int type;
    public final AnalyticsTracker tracker;

    public EventsSupplier(AnalyticsTracker analyticsTracker, int i) {
        this.type = i;
        this.tracker = analyticsTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 returns the queue object from the SDK components built for the tracker's
                // context.
                return SdkUtils.getComponents(this.tracker.context).getEventQueue();
            case 1:
                // Type 1 logs through a type 2 supplier and returns Unit.INSTANCE. Any type above 1
                // builds the queue-size string.
                SdkUtils.logDebug(null, new EventsSupplier(this.tracker, 2));
                return Unit.INSTANCE;
            default:
                return "Current Events: " + this.tracker.queue.getAll().size();
        }
    }
}
