/*
 * Immutable result of one speed test. It stores its constructor arguments and returns them through
 * SpeedTestResult getters, with isValid fixed at true and the duration computed by SdkUtils4 from
 * this object.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.List;

public final class SpeedTestSnapshot implements SpeedTestResult {

    public final ZonedMoment timestamp;
    public final ZonedMoment startTime;
    public final ZonedMoment endTime;
    public final LocationSnapshot source;
    public final List samples;
    public final int count;
    public final int limit;
    public final float accuracy;
    public final float speed;
    public final ActivityType networkType;
    public final NetworkInfo3 cellInfo;

    /**
     * The three moments are stored as timestamp, startTime and endTime in argument order; the list
     * is kept by reference, not copied.
     */
    public SpeedTestSnapshot(ZonedMoment zonedMoment, ZonedMoment zonedMoment2, ZonedMoment zonedMoment3, DelegatingCellInfo2 delegatingCellInfo2, List list, int count, int limit, float accuracy, float speed, ActivityType activityType, NetworkInfo3 networkInfo3) {
        this.timestamp = zonedMoment;
        this.startTime = zonedMoment2;
        this.endTime = zonedMoment3;
        this.source = delegatingCellInfo2;
        this.samples = list;
        this.count = count;
        this.limit = limit;
        this.accuracy = accuracy;
        this.speed = speed;
        this.networkType = activityType;
        this.cellInfo = networkInfo3;
    }

    /**
     * Returns the DelegatingCellInfo2 passed in, held as a LocationSnapshot.
     */
    @Override
    public LocationSnapshot getThroughput() {
        return this.source;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return this.cellInfo;
    }

    @Override
    public ActivityType getNetwork() {
        return this.networkType;
    }

    /**
     * getDownloadSpeed returns the accuracy field, getCellCount returns count, getRetryCount
     * returns limit and getUploadSpeed returns speed.
     */
    @Override
    public float getDownloadSpeed() {
        return this.accuracy;
    }

    @Override
    public int getCellCount() {
        return this.count;
    }

    @Override
    public ZonedMoment getStartDate() {
        return this.endTime;
    }

    @Override
    public ZonedMoment getEndDate() {
        return this.startTime;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public List getSamples() {
        return this.samples;
    }

    @Override
    public float getUploadSpeed() {
        return this.speed;
    }

    @Override
    public int getRetryCount() {
        return this.limit;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.timestamp;
    }

    /**
     * The same moment as getTimestamp: the first constructor argument.
     */
    @Override
    public ZonedMoment getDate() {
        return getTimestamp();
    }

    /**
     * Computed on each call by SdkUtils4, not stored.
     */
    @Override
    public long getDurationMillis() {
        return SdkUtils4.getElapsedTime(this);
    }
}
