/*
 * Sourced extension that exposes a network state source and a second enabled flag.
 */
package com.zalrobex.min.sdk;

public interface MediaStatusSource extends Sourced {
    CellEventsSource getNetworkState();

    boolean isEnabled2();
}
