/*
 * Defers an event dispatch to the active entries of a BaseSdkFeature, with type choosing between
 * two modes. Type 0 reads the latest session from a SimMonitoringReport payload and sends it only
 * to the dispatcher registered under that session's config id. Any other type sends the raw
 * payload to every active dispatcher. Both modes hold the feature's monitor while reading
 * activeEntries.
 */
package com.zalrobex.min.sdk;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function1 {

    public final int type;
    public final BaseSdkFeature owner;
    public final EventCategory source;
    public final Object payload;

    public EventDispatchAction(BaseSdkFeature owner, EventCategory eventCategory, Object obj, int i) {
        super();
        type = i;
        this.owner = owner;
        this.source = eventCategory;
        this.payload = obj;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                BaseSdkFeature baseSdkFeature = this.owner;
                EventCategory eventCategory = this.source;
                Object obj2 = this.payload;

                // Type 0 expects the payload to be a SimMonitoringReport; the argument passed to
                // invoke is ignored in both branches.
                SessionProvider latest = ((SimMonitoringReport) obj2).latest;

                synchronized (baseSdkFeature) {
                    EventDispatcher dispatch = (EventDispatcher) baseSdkFeature.activeEntries.get(latest.getSessionConfig().getId());
                    // When no dispatcher is registered under this id, the event is dropped without
                    // error.
                    if (dispatch != null) {
                        dispatch.dispatch(eventCategory, latest);
                    }
                }
                break;
            default:
                BaseSdkFeature baseSdkFeature2 = this.owner;
                EventCategory eventCategory2 = this.source;
                Object obj3 = this.payload;
                synchronized (baseSdkFeature2) {
                    Iterator it = baseSdkFeature2.activeEntries.values().iterator();
                    while (it.hasNext()) {
                        ((EventDispatcher) it.next()).dispatch(eventCategory2, obj3);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
