/*
 * Wraps a SpeedTestResult and forwards almost every getter to it unchanged. The sample list is the
 * exception: it is filtered and sorted against a Config once, in the constructor. isFiltered
 * always reports true, and the duration is worked out from the wrapper itself rather than taken
 * from the delegate.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.List;

public final class DelegatingResult implements SpeedTestResult {

    public final SpeedTestResult delegate;

    public final List samples;

    public DelegatingResult(SpeedTestResult result, Config config) {
        this.delegate = result;

        List allSamples = delegate.getSamples();
        // Filtering runs only here; getSamples returns this stored list and never asks the
        // delegate again.
        List rst = SdkUtils4.filterAndSortByWindow(allSamples, config);
        this.samples = rst;
    }

    @Override
    public final int getCellCount() {
        return this.delegate.getCellCount();
    }

    @Override
    public ZonedMoment getStartDate() {
        return this.delegate.getStartDate();
    }

    @Override
    public ActivityType getNetwork() {
        return this.delegate.getNetwork();
    }

    @Override
    public ZonedMoment getEndDate() {
        return this.delegate.getEndDate();
    }

    @Override
    public float getDownloadSpeed() {
        return this.delegate.getDownloadSpeed();
    }

    @Override
    public float getUploadSpeed() {
        return this.delegate.getUploadSpeed();
    }

    @Override
    public LocationSnapshot getThroughput() {
        return this.delegate.getThroughput();
    }

    @Override
    public boolean isFiltered() {
        // Always true, whatever the delegate reports, because the samples were filtered in the
        // constructor.
        return true;
    }

    @Override
    public final int getRetryCount() {
        return this.delegate.getRetryCount();
    }

    @Override
    public final long getDurationMillis() {
        // Passes this wrapper rather than the delegate, so the elapsed time is measured on the
        // wrapper's own getters.
        return SdkUtils4.getElapsedTime(this);
    }

    @Override
    public final List getSamples() {
        return samples;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public ZonedMoment getDate() {
        // Routed through getTimestamp, so getDate and getTimestamp both give the delegate's
        // timestamp.
        return getTimestamp();
    }

    @Override
    public NetworkInfo3 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }
}
