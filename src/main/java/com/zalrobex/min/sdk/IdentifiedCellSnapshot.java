/*
 * Combines a cell snapshot source and a connection session with an integer identifier.
 */
package com.zalrobex.min.sdk;

public interface IdentifiedCellSnapshot extends CellSnapshotSource, ConnectionSession {
	int getId();
}
