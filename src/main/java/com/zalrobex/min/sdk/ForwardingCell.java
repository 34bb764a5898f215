/*
 * Wraps a Snapshot and passes most getters through to it. It replaces the entries with the result
 * of SdkUtils4.applyConfig, computed once at construction. isFiltered always reports true,
 * setCellInfo does nothing, the timestamp comes from SdkUtils4.getElapsedTime on the wrapper, and
 * getSampler returns the delegate's creation date.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.List;

public final class ForwardingCell implements Snapshot {
    public final Snapshot delegate;
    public final List entries;

    public ForwardingCell(Snapshot snapshot, Config config) {
        this.delegate = snapshot;
        // The config is applied once here, and getEntries returns this stored result rather than
        // asking the delegate again.
        this.entries = SdkUtils4.applyConfig(snapshot.getEntries(), config);
    }

    @Override
    public final long getTimestamp() {
        // Passes the wrapper, not the delegate, so the elapsed time is computed from this object's
        // getters.
        return SdkUtils4.getElapsedTime(this);
    }

    @Override
    public final ZonedMoment getStartDate() {
        return delegate.getStartDate();
    }

    @Override
    public final float getLowerBound() {
        return delegate.getLowerBound();
    }

    @Override
    public final ActivityType getActivityType() {
        return delegate.getActivityType();
    }

    @Override
    public final float getUpperBound() {
        return delegate.getUpperBound();
    }

    @Override
    public final int getPriority() {
        return delegate.getPriority();
    }

    @Override
    public final List getEntries() {
        return this.entries;
    }

    @Override
    public final int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public final void setCellInfo(CellInfoWrapper2 cellInfo) {
    }

    @Override
    public final int getTypeCode() {
        return delegate.getTypeCode();
    }

    @Override
    public final ZonedMoment getEndDate() {
        return delegate.getEndDate();
    }

    @Override
    public final int getSampleCount() {
        return delegate.getSampleCount();
    }

    @Override
    public final ZonedMoment getSampler() {
        // Returns the creation date in place of a separate sampler value.
        return getCreationDate();
    }

    @Override
    public final ZonedMoment getCreationDate() {
        return delegate.getCreationDate();
    }

    @Override
    public final String getDescription() {
        return delegate.getDescription();
    }

    @Override
    public final NetworkInfo3 getNetworkInfo() {
        return delegate.getNetworkInfo();
    }

    @Override
    public final int getId() {
        return delegate.getId();
    }

    @Override
    public final boolean isFiltered() {
        // Constant true, which marks every wrapper as a filtered snapshot.
        return true;
    }

    @Override
    public final LocationSnapshot getLocation() {
        return delegate.getLocation();
    }
}
