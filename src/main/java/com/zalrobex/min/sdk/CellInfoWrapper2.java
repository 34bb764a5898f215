/*
 * Exposes a delegate's cell count together with a fixed BatchFormat given at construction.
 */
package com.zalrobex.min.sdk;

public final class CellInfoWrapper2
        implements ScanSource {

    public final CellCountSource delegate;
    public final BatchFormat format;

    public CellInfoWrapper2(CellCountSource directRequests, BatchFormat batchFormat) {
        this.format = batchFormat;
        this.delegate = directRequests;
    }

    @Override
    public final int getCellCount() {
        // Read from the delegate on each call, not cached.
        return this.delegate.getCellCount();
    }

    @Override
    public final BatchFormat getCellIdentity() {
        // Returns the BatchFormat, not a cell identity object.
        return this.format;
    }
}
