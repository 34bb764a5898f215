/*
 * Adapts a location fix into a LocationSnapshot. Position, speed, bearing, altitude and accuracy
 * reads go to the fix's a field or to the fix's own methods, while min and max come from the
 * Bounds delegate. Age and freshness are computed once in the constructor, as a newly built
 * ZonedMoment minus the fix's stored moment, so isValid and getAgeMillis never change afterwards.
 * The service provider is always the one looked up for the label gms.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

/**
 * Location read from a fix; valid while the fix is younger than the given threshold.
 * Min and max values come from the wrapped stats.
 */
public final class LocationWrapper implements LocationSnapshot, Bounds {

    public final Bounds delegate;
    public final MobileServiceProvider source;
    public final ga.a_2 fix;
    public final boolean fresh;
    public final long ageMillis;

    public LocationWrapper(ga.a_2 locationSource, long freshnessThreshold, Bounds traceStats) {
        // Both arguments are null-checked here, so a null fix or stats object throws
        // NullPointerException at construction.
        locationSource.getClass();
        traceStats.getClass();
        this.delegate = traceStats;
        this.fix = locationSource;
        // Subtracts the c field of the fix's b value from the c field of a newly built ZonedMoment. For
        // example, 5000 - 2000 gives 3000.
        this.ageMillis = new ZonedMoment(true).millis - ((ZonedMoment) ((ha.d_2) locationSource).b.getValue()).millis;
        // The comparison is strict: with a threshold of 3000, an age of 2999 is fresh but exactly
        // 3000 is not.
        this.fresh = this.ageMillis < freshnessThreshold;
        MobileServiceProvider.FACTORY.getClass();
        this.source = TypeLookup.fromLabel("gms");
    }

    @Override
    public final boolean isValid() {
        return this.fresh;
    }

    @Override
    public final MobileServiceProvider getServiceProvider() {
        return this.source;
    }

    @Override
    public final ZonedMoment getDate() {
        // Re-reads the fix's stored moment on each call instead of reusing the value captured for
        // ageMillis.
        return (ZonedMoment) ((ha.d_2) this.fix).b.getValue();
    }

    @Override
    public final String toJsonString() {
        LocationSnapshot.EMPTY.getClass();
        // Serializes this whole wrapper with the shared, lazily built converter from JsonParser.
        return ((JsonConverter) JsonParser.lazyGson.getValue()).toJson(this);
    }

    @Override
    public final boolean hasSpeed() {
        return ((ha.d_2) this.fix).a.hasSpeed();
    }

    @Override
    public final float getSpeed() {
        return ((ha.d_2) this.fix).a.getSpeed();
    }

    @Override
    public final long getAgeMillis() {
        return this.ageMillis;
    }

    @Override
    public final boolean hasBearing() {
        return ((ha.d_2) this.fix).a.hasBearing();
    }

    @Override
    public final float getBearing() {
        return ((ha.d_2) this.fix).a.getBearing();
    }

    @Override
    public final boolean hasAltitude() {
        return ((ha.d_2) this.fix).a.hasAltitude();
    }

    @Override
    public final double getAltitude() {
        return ((ha.d_2) this.fix).a.getAltitude();
    }

    @Override
    public final boolean hasAccuracy() {
        return ((ha.d_2) this.fix).a.hasAccuracy();
    }

    @Override
    public final float getAccuracy() {
        return ((ha.d_2) this.fix).a.getAccuracy();
    }

    @Override
    public final double getLatitude() {
        return ((ha.d_2) this.fix).a.getLatitude();
    }

    @Override
    public final double getLongitude() {
        return ((ha.d_2) this.fix).a.getLongitude();
    }

    @Override
    public final String getProvider() {
        return ((ha.d_2) this.fix).a.getProvider();
    }

    @Override
    public final Boolean isMock() {
        return ((ha.d_2) this.fix).e();
    }

    @Override
    public final boolean hasMotionAccuracy() {
        return ((ha.d_2) this.fix).d();
    }

    @Override
    public final boolean hasAltitudeAccuracy() {
        return ((ha.d_2) this.fix).c();
    }

    @Override
    public final float getMotionAccuracy() {
        return ((ha.d_2) this.fix).a();
    }

    @Override
    public final float getAltitudeAccuracy() {
        return ((ha.d_2) this.fix).b();
    }

    @Override
    public final float distanceTo(LocationSnapshot locationSnapshot) {
        // The distance comes from TelephonyUtils.distanceBetween, given this wrapper and the other
        // snapshot.
        return TelephonyUtils.distanceBetween(this, locationSnapshot);
    }

    @Override
    public final Double getMinValue() {
        return this.delegate.getMinValue();
    }

    @Override
    public final Double getMaxValue2() {
        return this.delegate.getMaxValue2();
    }

}
