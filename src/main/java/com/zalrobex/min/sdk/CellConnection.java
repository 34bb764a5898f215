/*
 * A ClassSupplier that also reports a level and a maximum level.
 */
package com.zalrobex.min.sdk;

public interface CellConnection extends ClassSupplier {
    int getLevel();

    int getMaxLevel();
}
