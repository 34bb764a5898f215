/*
 * A CellRecord that always reports CellType.GSM and passes both suppliers to the superclass.
 */
package com.zalrobex.min.sdk;

public final class GsmNetworkInfo extends CellRecord {
    @Override
    public final CellType getType()
    {
        return CellType.GSM;
    }

    public GsmNetworkInfo(ClassSupplier classsupplier, ClassProvider classprovider)
    {
        super(classsupplier, classprovider);
    }
}
