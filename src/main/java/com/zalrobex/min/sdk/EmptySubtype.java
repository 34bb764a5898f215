/*
 * An interface that extends CellInfo3 and adds no members.
 */
package com.zalrobex.min.sdk;

public interface EmptySubtype extends CellInfo3 {
}
