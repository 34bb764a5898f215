/*
 * Holds one CellDataSource, set at construction and never reassigned.
 */
package com.zalrobex.min.sdk;

public final class CellDataHolder {

    public final CellDataSource cellSource;

    public CellDataHolder(CellDataSource cellDataSource) {
        this.cellSource = cellDataSource;
    }
}
