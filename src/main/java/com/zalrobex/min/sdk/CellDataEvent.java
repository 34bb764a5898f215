/*
 * Declares the single shared CELL_DATA constant, built with the name "CellData" and 0.
 */
package com.zalrobex.min.sdk;

public final class CellDataEvent extends NamedBase {

    public static final CellDataEvent CELL_DATA = new CellDataEvent("CellData", 0);

    public CellDataEvent(String str, int i) {
        super(str, i);
    }
}
