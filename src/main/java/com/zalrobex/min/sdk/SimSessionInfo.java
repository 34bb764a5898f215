/*
 * Bundles a session's settings objects, a slot number and a start time behind SdkSettings, and
 * measures elapsed time from that start. The size supplier is called once in the constructor to
 * fix size. It is called again on every getTestCount call, so the two values can disagree if the
 * supplier's answer changes.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class SimSessionInfo
        implements SdkSettings {
    public final int slot;
    public final ZonedMoment startTime;
    public final CallSettings source;
    public final SampleSettings settings;
    public final NotificationStream network;
    public final CaptureAllowance provider;
    public final ValueSupplier sizeSupplier;
    public final int size;

    public  SimSessionInfo(int slot, ZonedMoment startTime, CallSettings source, SampleSettings settings, NotificationStream network, CaptureAllowance provider, ValueSupplier sizeSupplier) {
        super();
    this.slot = slot;
    this.startTime = startTime;
    this.source = source;
    this.settings = settings;
    this.network = network;
    this.provider = provider;
    this.sizeSupplier = sizeSupplier;

    // This snapshot is what equals and hashCode use. A supplier result that is not a Number throws
    // ClassCastException here.
    this.size = ((Number) sizeSupplier.invoke()).intValue();
    }

    @Override
    public long getDurationMillis() {
        // Result is startTime subtracted from a newly created ZonedMoment, in milliseconds.
        return new ZonedMoment(true & true).millis - this.startTime.millis;
    }

    @Override
    public int getMaxAttempts() {
        // The attempt count is the slot value passed in.
        return this.slot;
    }

    @Override
    public CaptureAllowance getDataSettings() {
        return this.provider;
    }

    @Override
    public int getTestCount() {
        return ((Number) this.sizeSupplier.invoke()).intValue();
    }

    @Override
    public CallSettings getCallSettings() {
        return this.source;
    }

    @Override
    public NotificationStream getSpeedSettings() {
        return this.network;
    }

    @Override
    public SampleSettings getSampleSettings() {
        return this.settings;
    }

    @Override
    public boolean equals(Object object) {
        // Settings objects are compared by reference, not by equals. startTime and sizeSupplier
        // are ignored, so sessions started at different times can be equal.
        return object instanceof SimSessionInfo && ((SimSessionInfo)object).slot == this.slot && ((SimSessionInfo)object).source == this.source && ((SimSessionInfo)object).settings == this.settings && ((SimSessionInfo)object).network == this.network && ((SimSessionInfo)object).provider == this.provider && ((SimSessionInfo)object).size == this.size;
    }

    public int hashCode() {
        // Uses the same fields as equals. Objects that are equal by reference share a hashCode,
        // which keeps the two methods consistent.
        return Integer.hashCode(this.size) + (this.provider.hashCode() * 31 + (this.network.hashCode() * 31 + (this.settings.hashCode() * 31 + (this.source.hashCode() * 31 + Integer.hashCode(this.slot) * 31))));
    }

    public String toString() {
        // Always returns the empty string.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
