/*
 * Holds data that can be read with getData and renewed with refresh.
 */
package com.zalrobex.min.sdk;

public interface Refreshable {
    Object getData();

    void refresh();
}
