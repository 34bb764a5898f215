/*
 * Supplies a shared CellRecord built from UnknownClassProvider.INSTANCE with no ClassProvider, and
 * its network type is always UNKNOWN.
 */
package com.zalrobex.min.sdk;

public final class UnknownConnectionSnapshot extends CellRecord {
    public static final UnknownConnectionSnapshot instance = new UnknownConnectionSnapshot(UnknownClassProvider.INSTANCE, null);

    public UnknownConnectionSnapshot(ClassSupplier classSupplier, ClassProvider classProvider) {
        super(classSupplier, classProvider);
    }

    @Override
    public CellNetworkType getType() {
        return CellNetworkType.UNKNOWN;
    }
}
