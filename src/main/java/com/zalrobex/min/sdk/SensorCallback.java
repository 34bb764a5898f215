/*
 * Routes events for a SensorCollector3 by kind. Kind 0 appends each SensorSample to the
 * collector's callbacks list. Any other kind inspects a LocationEvent and adds CollectionFlag(5)
 * when the location has a speed.
 */
package com.zalrobex.min.sdk;

import androidlocation.AndroidLocationWrapper;
import location.LocationWrapper;

/**
     * Callback feeding events into a [SensorCollector3]; [kind] selects how the event is handled.
     */
    public final class SensorCallback implements NamedCallback {
        public final int kind;
        public final SensorCollector3 collector;

        public SensorCallback(SensorCollector3 collector, int kind) {
            this.kind = kind;
            this.collector = collector;
        }

        // getName resolves to "null" for this callback
        @Override
        public String getName() {
            return null;
        }

        @Override
        public void onReceive(Object event) {
            switch (kind) {
                case 0: {
                    // The event type must match the kind; any other type fails this cast with
                    // ClassCastException.
                    SensorSample sample = (SensorSample) event;
                    collector.callbacks.add(sample);
                    return;
                }
                default: {
                    LocationEvent locationEvent = (LocationEvent) event;
                    LocationWrapper location = locationEvent.getLocation();
                    // A null location adds nothing. A non-null location must be an
                    // AndroidLocationWrapper, or the cast throws.
                    if (location != null && ((AndroidLocationWrapper) location).location.hasSpeed()) {
                        collector.flags.add(new CollectionFlag(5));
                    }
                    return;
                }
            }
        }
    }
