/*
 * Supplies one of two log messages about a ThroughputSession, chosen by kind.
 */
package com.zalrobex.min.sdk;


import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class DiagnosticMessageSupplier implements Function0 {
    public final int kind;
    public final ThroughputSession session;

    public DiagnosticMessageSupplier(ThroughputSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the insufficient-consumption text with the direction name upper-cased under
        // Locale.ROOT, so "down" would read "DOWN". Any other kind gives the direction and
        // foreground package name.
        switch (kind) {
            case 0:
                return "Insufficient consumption for " + this.session.direction.name().toUpperCase(Locale.ROOT) + " throughput";
            default:
                ThroughputSession session = this.session;
                return "Session [" + session.direction + "] ForegroundApp: " + session.packageName;
        }
    }
}
