/*
 * Read-only view of one location fix that location sources implement: position and altitude,
 * motion and accuracy figures, provider and source, timestamp, mock and validity flags, and a JSON
 * form. EMPTY refers to the single LocationSnapshotDefaults instance.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface LocationSnapshot
    extends Bounds
{

    public abstract float distanceTo(LocationSnapshot locationsnapshot);

    public abstract float getAccuracy();

    public abstract double getAltitude();

    /**
     * Altitude accuracy is a nullable Boolean rather than a number, so callers must handle null.
     */
    public abstract Boolean getAltitudeAccuracy();

    public abstract float getBearing();

    public abstract ZonedMoment getCoverage();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract String getProvider();

    public abstract MobileServiceProvider getSource();

    public abstract float getSpeed();

    public abstract float getSpeedAccuracy();

    public abstract long getTimestamp();

    public abstract float getVerticalAccuracy();

    public abstract boolean hasAltitude();

    public abstract boolean hasBearing();

    public abstract boolean isComplete();

    public abstract boolean isFromGps();

    public abstract boolean isMock();

    public abstract boolean isMocked();

    public abstract boolean isValid();

    public abstract String toJsonString();

    public static final LocationSnapshotDefaults EMPTY = LocationSnapshotDefaults.INSTANCE;
}
