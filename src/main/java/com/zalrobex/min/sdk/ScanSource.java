/*
 * Contract for objects that give a cell count and a BatchFormat through getCellIdentity.
 */
package com.zalrobex.min.sdk;

public interface ScanSource {
    int getCellCount();

    BatchFormat getCellIdentity();
}
