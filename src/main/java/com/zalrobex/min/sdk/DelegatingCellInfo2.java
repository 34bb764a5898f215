/*
 * Wraps another LocationSnapshot and forwards nearly every query to it, while fixing a few answers
 * of its own. The timestamp is always 0 and isValid is always true. JSON output and distance take
 * this wrapper, rather than the delegate, as their input. Code reading through the wrapper
 * therefore sees the delegate's position, accuracy and flags, but never its timestamp or validity.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class DelegatingCellInfo2
        implements LocationSnapshot {

    /**
     * Set once in the constructor with no null check. A null delegate fails with
     * NullPointerException only when a forwarded getter is first called.
     */
    public final LocationSnapshot delegate;

    public DelegatingCellInfo2(LocationSnapshot delegate) {
        this.delegate = delegate;
    }

    @Override
    public double getLatitude() {
        return delegate.getLatitude();
    }

    @Override
    public boolean isMock() {
        return delegate.isMock();
    }

    @Override
    public double getLongitude() {
        return delegate.getLongitude();
    }

    @Override
    public MobileServiceProvider getSource() {
        return delegate.getSource();
    }

    @Override
    public boolean isFromGps() {
        return delegate.isFromGps();
    }

    @Override
    public float getAccuracy() {
        return delegate.getAccuracy();
    }

    @Override
    public float getSpeed() {
        return delegate.getSpeed();
    }

    @Override
    public boolean isComplete() {
        return delegate.isComplete();
    }

    @Override
    public float getBearing() {
        return delegate.getBearing();
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public Double getMinValue() {
        return delegate.getMinValue();
    }

    @Override
    public Double getMaxValue2() {
        return delegate.getMaxValue2();
    }

    @Override
    public String getProvider() {
        return delegate.getProvider();
    }

    /**
     * The wrapper itself goes to the lazily held serializer, so whatever the serializer reads sees
     * the overridden timestamp and validity, not the delegate's.
     */
    @Override
    public String toJsonString() {
        return ((SnapshotSerializer) LocationSnapshotSerialization.serializer.getValue()).serialize(this);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public float getVerticalAccuracy() {
        return delegate.getVerticalAccuracy();
    }

    @Override
    public boolean isMocked() {
        return delegate.isMocked();
    }

    @Override
    public float getSpeedAccuracy() {
        return delegate.getSpeedAccuracy();
    }

    @Override
    public double getAltitude() {
        return delegate.getAltitude();
    }

    @Override
    public boolean hasAltitude() {
        return delegate.hasAltitude();
    }

    @Override
    public ZonedMoment getCoverage() {
        return delegate.getCoverage();
    }

    /**
     * The distance is whatever TelephonyUtils.calculateSpeed returns for this wrapper and the
     * target.
     */
    @Override
    public float distanceTo(LocationSnapshot to) {
        return TelephonyUtils.calculateSpeed(this, to);
    }

    @Override
    public boolean hasBearing() {
        return delegate.hasBearing();
    }

    @Override
    public Boolean getAltitudeAccuracy() {
        return delegate.getAltitudeAccuracy();
    }
}
