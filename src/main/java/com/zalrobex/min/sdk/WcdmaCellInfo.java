/*
 * Passes its two class sources to CellRecord unchanged and reports WCDMA as its cell type.
 */
package com.zalrobex.min.sdk;

public final class WcdmaCellInfo extends CellRecord {
    public WcdmaCellInfo(ClassSupplier classSupplier, ClassProvider classProvider) {
        super(classSupplier, classProvider);
    }

    @Override
    public final CellType getType() {
        return CellType.WCDMA;
    }
}
