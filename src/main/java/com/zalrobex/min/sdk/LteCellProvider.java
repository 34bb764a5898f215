/*
 * CellTypeProvider that only adds its type, CellTechnology.LTE, and leaves everything else to the
 * base class.
 */
package com.zalrobex.min.sdk;

public final class LteCellProvider extends CellTypeProvider {

    public LteCellProvider(ClassSupplier network, ClassProvider packageProvider) {
        super(network, packageProvider);
    }

    @Override
    public CellTechnology getType() {
        return CellTechnology.LTE;
    }
}
