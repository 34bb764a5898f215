/*
 * A shared placeholder ConnectionInfo8 whose two cell values are ProcessImportance.UNKNOWN and
 * which reports itself as enabled. Its id is its own JSON form.
 */
package com.zalrobex.min.sdk;

public final class UnknownDataSource implements ConnectionInfo8 {
    public static final UnknownDataSource INSTANCE = new UnknownDataSource();

    @Override
    public final ProcessImportance getFirstCell() {
        return ProcessImportance.UNKNOWN;
    }

    @Override
    public final ProcessImportance getSecondCell() {
        return ProcessImportance.UNKNOWN;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getId() {
        // Throws NullPointerException if ConnectionInfo8.DEFAULT is null. The id is recomputed by
        // serializing this object on every call.
        ConnectionInfo8.DEFAULT.getClass();

        return ((JsonConverter) SdkHolder.lazyValue.getValue()).toJson(this);
    }
}
