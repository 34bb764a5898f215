/*
 * Fixed ScanSource singleton that always reports a cell count of 40 and an Unknown cell identity
 * format.
 */
package com.zalrobex.min.sdk;

public final class DefaultSignalProvider implements ScanSource {

    public static final DefaultSignalProvider INSTANCE = new DefaultSignalProvider();

    @Override
    public int getCellCount() {
        return 40;
    }

    @Override
    public BatchFormat getCellIdentity() {
        return BatchFormat.Unknown;
    }
}
