/*
 * A signal snapshot that also gives a cell identity, primary and secondary cell coverage, and an
 * untyped list of neighbor cells.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellSource extends SignalSnapshot {
    FieldMetadata getCellIdentity();

    CoverageState getPrimaryCell();

    CoverageState getSecondaryCell();

    List getNeighborCells();
}
