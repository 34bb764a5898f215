/*
 * Immutable holder that keeps a cell info collector together with its listener, with no behavior
 * of its own.
 */
package com.zalrobex.min.sdk;

public final class SessionPair {

    public final CellInfoCollector cellSignalCollector;
    public final CellEventListener listener;

    public SessionPair(
            CellInfoCollector cellSignalCollector,
            CellEventListener listener
    ) {
        this.cellSignalCollector = cellSignalCollector;
        this.listener = listener;
    }
}
