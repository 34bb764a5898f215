/*
 * Describes a sensor by name, vendor, model, type, ranges and signal values; SensorEvent2 reads it
 * from JSON through GsonHelper.
 */
package com.zalrobex.min.sdk;

public interface Sensor2 {
    ReportingMode getSource();

    int getBandwidth();

    int getFrequency();

    int getMaxValue();

    String getModel();

    String getVendor();

    float getPrecision();

    String getName();

    SensorType getType();

    float getMaximumRange();

    int getMinValue();

    int getRssi();

    float getResolution();
}
