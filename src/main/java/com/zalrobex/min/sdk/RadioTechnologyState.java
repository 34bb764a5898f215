/*
 * Immutable record of two radio technologies and the moment it was created. The no-argument form
 * (variant 1) sets both to unknown; the other form (variant 0) takes the primary from a
 * CallStateTracker's last technology.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class RadioTechnologyState {
    public final int variant;
    public final NetworkTypeInfo2 primaryRadio;
    public final NetworkTypeInfo2 secondaryRadio;
    public final ZonedMoment timeStamp;

    public RadioTechnologyState() {
        this.variant = 1;
        ZonedMoment now = new ZonedMoment(true);
        this.primaryRadio = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
        this.secondaryRadio = this.primaryRadio;
        this.timeStamp = now;
    }

    public RadioTechnologyState(CallStateTracker callSnapshot, NetworkTypeInfo2 networkTypeInfo) {
        this.variant = 0;
        // Reads the tracker's field once, so later reassignments of that field do not affect this
        // object.
        this.primaryRadio = callSnapshot.lastRadioTechnology;
        this.secondaryRadio = networkTypeInfo;
        this.timeStamp = new ZonedMoment(true);
    }

    public final NetworkTypeInfo2 getPrimaryRadio() { return this.primaryRadio; }
    public final NetworkTypeInfo2 getSecondaryRadio() { return this.secondaryRadio; }
    /**
     * Despite its name, returns the creation timestamp.
     */
    public final ZonedMoment getFlags() { return this.timeStamp; }
}
