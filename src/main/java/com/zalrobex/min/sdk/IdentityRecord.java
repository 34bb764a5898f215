/*
 * An immutable record of an id, a label and a start moment, exposed as SubscriptionData. The end
 * timestamp is not stored. Each call derives it from the start moment, converted to the default
 * zone and moved to the start of that day, so the zone in effect at call time decides the day.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class IdentityRecord implements SubscriptionData {
    public final ZonedMoment source;
    public final String identifier;
    public final String label;

    public IdentityRecord(ZonedMoment startMoment, String label, String id) {
        this.label = label;
        this.identifier = id;
        this.source = startMoment;
    }

    @Override
    public final String getId() {
        return this.identifier;
    }

    @Override
    public final ZonedMoment getStartTimestamp() {
        return this.source;
    }

    @Override
    public final ZonedMoment getEndTimestamp() {
        return this.source.withDefaultZone().startOfDay();
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
