package com.zalrobex.min.sdk;

import datetime.TimeStamp;

/**
 * Holds a primary and secondary radio technology plus the time the state was created. variant is 1
 * for the all-unknown default and 0 when built from a call snapshot.
 */
public final class RadioTechnologyState {
    public final int variant;
    public final NetworkTypeInfo2 primaryRadio;
    public final NetworkTypeInfo2 secondaryRadio;
    public final TimeStamp timeStamp;

    public RadioTechnologyState() {
        this.variant = 1;
        TimeStamp now = new TimeStamp(true);
        this.primaryRadio = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
        this.secondaryRadio = this.primaryRadio;
        this.timeStamp = now;
    }

    public RadioTechnologyState(CallStateTracker callSnapshot, NetworkTypeInfo2 networkTypeInfo) {
        this.variant = 0;
        this.primaryRadio = callSnapshot.lastRadioTechnology;
        this.secondaryRadio = networkTypeInfo;
        this.timeStamp = new TimeStamp(true);
    }

    public final NetworkTypeInfo2 getPrimaryRadio() { return this.primaryRadio; }
    public final NetworkTypeInfo2 getSecondaryRadio() { return this.secondaryRadio; }
    /**
     * Returns the creation timestamp despite its name.
     */
    public final TimeStamp getFlags() { return this.timeStamp; }
}
