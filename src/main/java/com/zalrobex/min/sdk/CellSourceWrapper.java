/*
 * Exposes a ServiceStateWrapper through the NetworkEventRepository and CellSource interfaces. Most
 * getters forward directly to the wrapper. The primary cell metadata, the serialized cell and the
 * three NetworkInfo4 views are instead computed by SdkUtils and TelephonyUtils helpers from the
 * same wrapper. The connection provider and a timestamp are held alongside it.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;


public final class CellSourceWrapper implements NetworkEventRepository, CellSource {
    public final ServiceStateWrapper serviceState;
    public final ConnectionProvider2 connectionProvider;
    public final ZonedMoment timeStamp;

    public CellSourceWrapper(ConnectionProvider2 connectionProvider, ServiceStateWrapper serviceState) {
        this.serviceState = serviceState;
        this.connectionProvider = connectionProvider;
        // The timestamp is fixed at construction, so getTimeStamp reports when the wrapper was
        // built, not when the state was read.
        this.timeStamp = new ZonedMoment(true);
    }

    @Override
    public final FrequencyBand getFrequencyBand() {
        return this.serviceState.getFrequencyBand();
    }

    @Override
    public final boolean isEnabled() {
        // Returns false whatever the wrapped service state reports.
        return false;
    }

    @Override
    public final FieldMetadata getMetadata() {
        // Metadata is the primary cell that TelephonyUtils picks from the wrapped state.
        return TelephonyUtils.getPrimaryCell(this.serviceState);
    }

    @Override
    public final RestrictionState getRestrictionState() {
        return this.serviceState.getRestrictionState();
    }

    @Override
    public final ReportContext getReportContext() {
        return this.serviceState.getReportContext();
    }

    @Override
    public final boolean isActive() {
        return this.serviceState.isActive();
    }

    @Override
    public final NetworkFlags getNetworkFlags() {
        return this.serviceState.getNetworkFlags();
    }

    @Override
    public final String getSerializedCell() {
        return SdkUtils.serializeCell(this.serviceState);
    }

    @Override
    public final ReportContext getContext() {
        return this.serviceState.getContext();
    }

    @Override
    public final int getIndex() {
        return this.serviceState.getIndex();
    }

    @Override
    public final ConnectionProvider2 getConnectionProvider() {
        return this.connectionProvider;
    }

    @Override
    public final NetworkInfo4 getPrimaryNetwork() {
        // getPrimaryNetwork, getSecondaryNetwork and getSimNetwork each use a different SdkUtils
        // resolver on the same wrapped state.
        return SdkUtils.resolveSimCell(this.serviceState);
    }

    @Override
    public final NetworkInfo4 getSecondaryNetwork() {
        return SdkUtils.resolveDataCell(this.serviceState);
    }

    @Override
    public final RoamingType getRoamingType() {
        return this.serviceState.getRoamingType();
    }

    @Override
    public final CoverageState getCoverage() {
        return this.serviceState.getCoverage();
    }

    @Override
    public final ReportContext getContextCopy() {
        // Returns the same value as getContext; unlike getCoverageCopy and getRoamingTypeCopy, it
        // does not call a separate copy method on the wrapper.
        return this.serviceState.getContext();
    }

    @Override
    public final DuplexMode getDuplexMode() {
        return this.serviceState.getDuplexMode();
    }

    @Override
    public final List getCellList() {
        return this.serviceState.getCellList();
    }

    @Override
    public final CoverageState getCoverageCopy() {
        return this.serviceState.getCoverageCopy();
    }

    @Override
    public final String toString() {
        // The text comes from TelephonyUtils and includes the connection provider.
        return TelephonyUtils.describeRadioState(this, this.connectionProvider);
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public final NetworkTypeInfo2 getNetworkTypeInfo() {
        return this.serviceState.getNetworkTypeInfo();
    }

    @Override
    public final RoamingType getRoamingTypeCopy() {
        return this.serviceState.getRoamingTypeCopy();
    }

    @Override
    public final NetworkInfo4 getSimNetwork() {
        return SdkUtils.resolveCellWithFallback(this.serviceState);
    }

    @Override
    public final List getNeighborCells() {
        return this.serviceState.getNeighborCells();
    }

    @Override
    public final NetworkTypeInfo2 getNetworkType() {
        return this.serviceState.getNetworkType();
    }
}
