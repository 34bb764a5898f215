/*
 * Wraps the default greenrobot EventBus instance and removes sticky events from it without failing
 * when handed null.
 */
package com.tallaren.superapp.base.event;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static void removeStickyEvent(Object event) {
        // A null event is ignored and never sent to the bus.
        if (event != null) {
            EventHelper.getDefault().removeStickyEvent(event);
        }
    }
}
