/*
 * A CellRecord that passes both values to its base and reports CellType.NR as its type.
 */
package com.zalrobex.min.sdk;

public final class NrCellInfo2 extends CellRecord {

    public NrCellInfo2(ClassSupplier base, ClassProvider gap) {
        super(base, gap);
    }

    @Override
    public final CellType getType() {
        return CellType.NR;
    }
}
