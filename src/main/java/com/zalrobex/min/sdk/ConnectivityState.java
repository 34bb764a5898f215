package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface ConnectivityState {

    /**
     * Boxed, so it can be null when no preference is known.
     */
    Boolean getPreferred();
    boolean isEnabled();
    SimRole getPolicy();
    ZonedMoment getTimestamp();
}
