package com.zalrobex.min.sdk;

/**
 * Marker interface that declares no members beyond CellInfo3.
 */
public interface SessionEvents extends CellInfo3 {
}
