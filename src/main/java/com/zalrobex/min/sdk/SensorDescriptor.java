/*
 * Reads a sensor description from a JSON object on every getter call, with no caching or
 * validation. Each getter reads a single key directly; for example getBandwidth returns minDelay,
 * getModel returns vendor and getVendor returns typeName, so callers get that key's value whatever
 * the getter is called. A missing key makes get return null, and the following getAs call then
 * throws a NullPointerException.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

public final class SensorDescriptor implements Sensor2 {

    public final JsonObject json;

    public SensorDescriptor(JsonObject json) {
        this.json = json;
    }

    @Override
    public int getBandwidth() {
        return this.json.get("minDelay").getAsInt();
    }

    @Override
    public int getFrequency() {
        return this.json.get("fifoReservedEventCount").getAsInt();
    }

    @Override
    public int getMaxValue() {
        return this.json.get("maxDelay").getAsInt();
    }

    @Override
    public int getMinValue() {
        return this.json.get("version").getAsInt();
    }

    @Override
    public String getModel() {
        String vendor = this.json.get("vendor").getAsString();
        return vendor;
    }

    @Override
    public String getName() {
        String name = this.json.get("name").getAsString();
        return name;
    }

    @Override
    public float getPrecision() {
        return this.json.get("power").getAsFloat();
    }

    /**
     * Linear search over ReportingMode values for the first whose getValue equals the JSON code;
     * without a match the loop ends with null and UNKNOWN is returned instead, so an unlisted code
     * never yields null.
     */
    @Override
    public ReportingMode getSource() {
        int code = this.json.get("reportingMode").getAsInt();
        ReportingMode[] reportingModes = ReportingMode.values();
        int length = reportingModes.length;
        int index = 0;
        ReportingMode reportingMode;
        while (true) {
            if (index >= length) {
                reportingMode = null;
                break;
            }
            reportingMode = reportingModes[index];
            if (reportingMode.getValue() == code) {
                break;
            }
            index++;
        }
        return reportingMode == null ? ReportingMode.UNKNOWN : reportingMode;
    }

    @Override
    public String getVendor() {
        String typeName = this.json.get("typeName").getAsString();
        return typeName;
    }

    @Override
    public float getResolution() {
        return this.json.get("resolution").getAsFloat();
    }

    /**
     * Same lookup for SensorType, matched on getCode; an unmatched code gives SensorType.UNKNOWN,
     * and if two constants shared a code the first in declaration order would win.
     */
    @Override
    public SensorType getType() {
        int code = this.json.get("type").getAsInt();
        SensorType[] sensorTypes = SensorType.values();
        int length = sensorTypes.length;
        int index = 0;
        SensorType sensorType;
        while (true) {
            if (index >= length) {
                sensorType = null;
                break;
            }
            sensorType = sensorTypes[index];
            if (sensorType.getCode() == code) {
                break;
            }
            index++;
        }
        return sensorType == null ? SensorType.UNKNOWN : sensorType;
    }

    @Override
    public int getRssi() {
        return this.json.get("fifoMaxEventCount").getAsInt();
    }

    @Override
    public float getMaximumRange() {
        return this.json.get("maximumRange").getAsFloat();
    }
}
