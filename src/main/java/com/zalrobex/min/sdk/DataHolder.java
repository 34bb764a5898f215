/*
 * Holds one LocationSettingsMonitor, set once at construction.
 */
package com.zalrobex.min.sdk;

public final class DataHolder {

    public final LocationSettingsMonitor settings;

    public DataHolder(LocationSettingsMonitor settings) {
        this.settings = settings;
    }
}
