/*
 * Network event repository for a connection with no cellular data: it reports no cells, unknown
 * band, duplex, roaming and radio technology, SIM-unavailable coverage, subscription -1 and
 * unavailability. Methods that look up registrations or build network info pass this object itself
 * to TelephonyUtils or SdkUtils helpers rather than computing locally. The only state is the
 * connection given at construction and the moment created then, both returned unchanged by their
 * getters.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class NullNetworkEventRepository implements NetworkEventRepository {
    public final ConnectionProvider2 connection;
    /**
     * Created once in the constructor and returned by every getThroughputStatus call, so the value
     * does not change over the object's life.
     */
    public final ZonedMoment timestamp;

    public NullNetworkEventRepository(ConnectionProvider2 connectionProvider2) {
        if (connectionProvider2 == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        this.connection = connectionProvider2;
        this.timestamp = new ZonedMoment(true);
    }

    @Override
    public FrequencyBand getFrequencyBand() {
        return FrequencyBand.Unknown;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public FieldMetadata getPrimaryCell() {
        return TelephonyUtils.getPrimaryCell(this);
    }

    /**
     * Falls back to RestrictionState.None both when no PS registration is found and when the
     * registration has no restriction state, so callers never get null.
     */
    @Override
    public RestrictionState getRestrictionState() {
        NetworkRegistration findPsConnection = findPsConnection();
        RestrictionState restrictionState = findPsConnection != null ? findPsConnection.getRestrictionState() : null;
        return restrictionState != null ? restrictionState : RestrictionState.None;
    }

    /**
     * Searches the WWAN registrations reachable through this object for the PS domain, the
     * packet-switched one used for data; callers treat a null result as no registration.
     */
    public final NetworkRegistration findPsConnection() {
        return TelephonyUtils.findWwanConnection(this, DomainType.PS);
    }

    @Override
    public CoverageInfo getDataCoverageInfo() {
        return TelephonyUtils.toCoverage(this, CoverageState.COVERAGE_SIM_UNAVAILABLE, NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN);
    }

    /**
     * Same PS lookup as findPsConnection, done inline; without a registration the answer is false.
     */
    @Override
    public boolean isDataRegistered() {
        NetworkRegistration findWwanConnection = TelephonyUtils.findWwanConnection(this, DomainType.PS);
        if (findWwanConnection != null) {
            return findWwanConnection.isRegistered();
        }
        return false;
    }

    /**
     * Uses NoNetworkFlags.INSTANCE when the PS registration or its flags are missing, so the
     * result is never null.
     */
    @Override
    public NetworkFlags getNetworkFlags() {
        CellNetworkFlags flags;
        NetworkRegistration findPsConnection = findPsConnection();
        return (findPsConnection == null || (flags = findPsConnection.getNetworkFlags()) == null) ? NoNetworkFlags.INSTANCE : flags;
    }

    @Override
    public String toJsonString() {
        return SdkUtils.networkEventToJson(this);
    }

    @Override
    public CoverageInfo getVoiceCoverageInfo() {
        return TelephonyUtils.toCoverage(this, CoverageState.COVERAGE_SIM_UNAVAILABLE, NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN);
    }

    /**
     * Always -1, as this object holds no subscription id.
     */
    @Override
    public int getSubscriptionId() {
        return -1;
    }

    @Override
    public ConnectionProvider2 getSessionConfig() {
        return this.connection;
    }

    @Override
    public NetworkInfo4 getDataNetworkInfo() {
        return SdkUtils.dataNetworkInfoOf(this);
    }

    @Override
    public NetworkInfo4 getVoiceNetworkInfo() {
        return SdkUtils.voiceNetworkInfoOf(this);
    }

    @Override
    public RoamingType getDataRoaming() {
        return RoamingType.Unknown;
    }

    @Override
    public CoverageState getDataCoverageState() {
        return CoverageState.COVERAGE_SIM_UNAVAILABLE;
    }

    /**
     * Reports voice coverage, which here is the same SIM-unavailable, unknown-technology value as
     * data coverage.
     */
    @Override
    public CoverageInfo getCoverageInfo() {
        return getVoiceCoverageInfo();
    }

    @Override
    public DuplexMode getDuplexMode() {
        return DuplexMode.Unknown;
    }

    /**
     * Returns Kotlin's shared empty list, which is immutable, so adding to it throws.
     */
    @Override
    public List getDataCells() {
        return CollectionsKt.emptyList();
    }

    @Override
    public CoverageState getVoiceCoverageState() {
        return CoverageState.COVERAGE_SIM_UNAVAILABLE;
    }

    @Override
    public String toString() {
        return TelephonyUtils.describeRadioState(this, this.connection);
    }

    @Override
    public ZonedMoment getThroughputStatus() {
        return this.timestamp;
    }

    @Override
    public NetworkTypeInfo2 getDataRadioTechnology() {
        return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
    }

    @Override
    public RoamingType getVoiceRoaming() {
        return RoamingType.Unknown;
    }

    @Override
    public NetworkInfo4 getNetworkInfo() {
        return SdkUtils.networkInfoOf(this);
    }

    @Override
    public List getVoiceCells() {
        return CollectionsKt.emptyList();
    }

    @Override
    public NetworkTypeInfo2 getVoiceRadioTechnology() {
        return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
    }
}
