/*
 * Groups a ping target, source and sink, and records in variant which constructor built it. Java
 * picks the constructor by the argument's static type, so a DefaultPingSource passed through a
 * PingSource variable gets variant 1.
 */
package com.zalrobex.min.sdk;

public final class PingSummary {
    public final int variant;
    public final PingTarget target;
    public final PingSource source;
    public final PingSink sink;

    public PingSummary(PingTarget target, DefaultPingSource source, PingSink sink) {
        this.variant = 0;
        this.target = target;
        this.source = source;
        this.sink = sink;
    }

    public PingSummary(PingTarget target, PingSource source, PingSink sink) {
        this.variant = 1;
        this.target = target;
        this.source = source;
        this.sink = sink;
    }
}
