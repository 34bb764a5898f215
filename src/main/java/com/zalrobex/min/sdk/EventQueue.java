/*
 * Holds a shared list of ScheduledTask2 events under the instance's lock. getLatestEvents hands
 * out up to a batch of them as a separate list. removeEvents later drops the queued events that
 * match the returned batch. Both methods are synchronized on the same EventQueue, so one cannot
 * see the list halfway through the other.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.collections.CollectionsKt;

public final class EventQueue {
    public final ArrayList events = new ArrayList<>();

    public final AtomicLong sequence = new AtomicLong();

    public final synchronized ArrayList getLatestEvents() {
        ArrayList events = new ArrayList<>();
        // The result of takeFirst is copied into a new ArrayList, so the caller's batch does not
        // change when this.events is later modified.
        events.addAll(NetworkMetricsUtils.takeFirst(25, this.events));
        return events;
    }

    public final synchronized void removeEvents(ArrayList localEvents) {
        try {
            new StringBuilder("Events before removing: ").append(this.events.size());
            // Events are matched by timestamp alone, so any queued event sharing a timestamp with
            // a batch entry is removed too, even if it was not in the batch.
            ArrayList eventUniqueTimeStamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localEvents, 10));
            int size = localEvents.size();
            int i = 0;
            while (i < size) {
                Object event = localEvents.get(i);
                i++;
                eventUniqueTimeStamps.add(Long.valueOf(((ScheduledTask2) event).timestamp));
            }
            Iterator iterator = this.events.iterator();
            while (iterator.hasNext()) {
                if (eventUniqueTimeStamps.contains(((ScheduledTask2) iterator.next()).timestamp)) {
                    iterator.remove();
                }
            }
            new StringBuilder("Events after removing: ").append(this.events.size());
        } catch (Exception e) {
        }
    }

    public EventQueue() {
    }
}
