/*
 * Source of a cell snapshot: primary, secondary and tertiary cell entries plus an untyped list of
 * cells.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellSnapshotSource2 {
    CellEntry getPrimaryCell();

    List getCellList();

    CellEntry getSecondaryCell();

    CellEntry getTertiaryCell();
}
