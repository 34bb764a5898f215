/*
 * Copies the values of an Android Sensor into final fields at construction, so the getters return
 * those values without calling the sensor again. The reporting mode and type integers are each
 * matched by a linear scan to the first enum constant with the same value. A value with no
 * matching constant becomes UNKNOWN.
 */
package com.zalrobex.min.sdk;

import android.hardware.Sensor;

public final class SensorInfo implements Sensor2 {

    /**
     * Every field is set once in the constructor and never changes afterwards.
     */
    public final int fifoMaxEventCount;
    public final int fifoReservedEventCount;
    public final int maxDelay;
    public final float maximumRange;
    public final int minDelay;
    public final String name;
    public final float power;
    public final ReportingMode reportingMode;
    public final float resolution;
    public final SensorType type;
    public final String stringType;
    public final String vendor;
    public final int version;

    public SensorInfo(Sensor sensor) {
        this.fifoMaxEventCount = sensor.getFifoMaxEventCount();
        this.fifoReservedEventCount = sensor.getFifoReservedEventCount();
        this.maxDelay = sensor.getMaxDelay();
        this.maximumRange = sensor.getMaximumRange();
        this.minDelay = sensor.getMinDelay();
        this.name = sensor.getName();
        this.power = sensor.getPower();

        // For example, a reporting mode value that no ReportingMode constant carries gives
        // ReportingMode.UNKNOWN.
        int reportingModeValue = sensor.getReportingMode();
        ReportingMode[] modes = ReportingMode.values();
        ReportingMode foundMode = null;
        for (ReportingMode mode : modes) {
            if (mode.getValue() == reportingModeValue) {
                foundMode = mode;
                break;
            }
        }
        this.reportingMode = foundMode == null ? ReportingMode.UNKNOWN : foundMode;
        this.resolution = sensor.getResolution();

        // A type code not present in SensorType gives SensorType.UNKNOWN, while stringType still
        // holds the sensor's own type string.
        int typeValue = sensor.getType();
        SensorType[] types = SensorType.values();
        SensorType foundType = null;
        for (SensorType candidate : types) {
            if (candidate.getCode() == typeValue) {
                foundType = candidate;
                break;
            }
        }
        this.type = foundType == null ? SensorType.UNKNOWN : foundType;
        // Copied as reported, independent of whether the numeric type matched an enum constant.
        this.stringType = sensor.getStringType();
        this.vendor = sensor.getVendor();
        // The version is copied as reported by the sensor.
        this.version = sensor.getVersion();
    }

    @Override
    public final ReportingMode getReportingMode() {
        return this.reportingMode;
    }

    @Override
    public final int getFifoMaxEventCount() {
        return this.fifoMaxEventCount;
    }

    @Override
    public final int getMinDelay() {
        return this.minDelay;
    }

    @Override
    public final int getFifoReservedEventCount() {
        return this.fifoReservedEventCount;
    }

    @Override
    public final String getStringType() {
        return this.stringType;
    }

    @Override
    public final String getVendor() {
        return this.vendor;
    }

    @Override
    public final float getResolution() {
        return this.resolution;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final SensorType getType() {
        return this.type;
    }

    @Override
    public final float getPower() {
        return this.power;
    }

    @Override
    public final int getMaxDelay() {
        return this.maxDelay;
    }

    @Override
    public final int getVersion() {
        return this.version;
    }

    @Override
    public final float getMaximumRange() {
        return this.maximumRange;
    }
}
