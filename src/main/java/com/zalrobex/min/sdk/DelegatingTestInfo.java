/*
 * Builds a ping-test record from two sources. Values specific to the test come in through the
 * constructor: IP version, destination url, cell signal parameters, result, provider info, sample
 * statistics and a metadata pair. All connectivity, call, device and location getters are
 * forwarded to a Sourced delegate. A few answers are fixed: getOpinionScore returns null and
 * getHostTestId returns an empty string. getOrigin reads the second element of the metadata pair,
 * and getExpectedCount is computed from this object by NetworkMetricsUtils.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import tuple.ValuePair;

public final class DelegatingTestInfo implements PingTestData, Sourced, NetworkIdentitySource {

    public final IpVersion ip;

    public final String url;

    public final CellSignal2 cellSignal;

    public final ConfigurationSource result;

    public final ProviderInfo providerInfo;

    public final SampleStatistics sampleStatistics;

    /**
     * Answers every getter not backed by one of the other fields, including isFiltered, date,
     * location and network info.
     */
    public final Sourced delegate;

    /**
     * Only the second element is ever read, by getOrigin, and it must be a SyncTrigger.
     */
    public final ValuePair snapshotMetadata;

    /**
     * Stores each reference as given, with no checks; a null argument shows up only when its
     * getter's result is used.
     */
    public DelegatingTestInfo(IpVersion ip, String url, CellSignal2 signal, ConfigurationSource result, ProviderInfo providerInfo, SampleStatistics statistics, Sourced sourced, ValuePair metadata) {
        this.ip = ip;

        this.url = url;

        this.cellSignal = signal;

        this.result = result;

        this.providerInfo = providerInfo;

        this.sampleStatistics = statistics;

        this.delegate = sourced;

        this.snapshotMetadata = metadata;
    }

    @Override
    public SampleStatistics getSampleStatistics() {
        return this.sampleStatistics;
    }

    @Override
    public ConnectivityState2 getConnectivityState() {
        return this.delegate.getConnectivityState();
    }

    @Override
    public CallState2 getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public SdkConfig2 getSdkConfig() {
        return this.delegate.getSdkConfig();
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public ConnectionInfo8 getConnectionInfo() {
        return this.delegate.getConnectionInfo();
    }

    @Override
    public NetworkIdentity2 getOpinionScore() {
        // Always null, so PingKpiSerializer leaves the opinionScore property out when it
        // serializes this record.
        return null;
    }

    @Override
    public OnOffState getOnOffState() {
        return this.delegate.getOnOffState();
    }

    @Override
    public SnapshotBase getCellSnapshot() {
        return this.delegate.getCellSnapshot();
    }

    @Override
    public EventCategory getEventCategory() {
        return this.delegate.getEventCategory();
    }

    @Override
    public CallType getCallType() {
        return this.delegate.getCallType();
    }

    @Override
    public DataActivity getDataActivity() {
        return this.delegate.getDataActivity();
    }

    @Override
    public Boolean isMetered() {
        return this.delegate.isMetered();
    }

    @Override
    public ActivityType getActivityType() {
        return this.delegate.getActivityType();
    }

    @Override
    public NetworkInfo2 getNetworkDetails() {
        return this.delegate.getNetworkDetails();
    }

    @Override
    public ConnectionKeyBase getConnectionKey() {
        return this.delegate.getConnectionKey();
    }

    @Override
    public ConnectionType getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public IpVersion getIpVersion() {
        return this.ip;
    }

    /**
     * Returns the CellSignal2 passed in as signal to the constructor, not a value from the
     * delegate.
     */
    @Override
    public CellSignal2 getParams() {
        return this.cellSignal;
    }

    @Override
    public ConfigurationSource getResult() {
        return this.result;
    }

    @Override
    public LocationSnapshot getLocation() {
        return this.delegate.getLocation();
    }

    @Override
    public String getHostTestId() {
        // Always empty; PingKpiSerializer adds hostTestId only for a non-empty string, so that key
        // is omitted.
        return "";
    }

    @Override
    public boolean isFiltered() {
        // Forwarded from the delegate, unlike DelegatingResult, which always reports true.
        return this.delegate.isFiltered();
    }

    @Override
    public ProviderInfo getProviderInfo() {
        return this.providerInfo;
    }

    @Override
    public DeviceSettings getDeviceSettings() {
        return this.delegate.getDeviceSettings();
    }

    @Override
    public SyncTrigger getOrigin() {
        // Throws ClassCastException if the pair's second element is not a SyncTrigger, and
        // NullPointerException if the pair itself is null.
        return (SyncTrigger) this.snapshotMetadata.second;
    }

    @Override
    public String getOperatorCode() {
        return this.delegate.getOperatorCode();
    }

    @Override
    public ConnectionInfo7 getCellIdentity() {
        return this.delegate.getCellIdentity();
    }

    @Override
    public String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public NetworkStatus getNetworkStatus() {
        return this.delegate.getNetworkStatus();
    }

    @Override
    public ZonedMoment getDate() {
        return this.delegate.getDate();
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public String getDestination() {
        // The url field serves as the destination; PingKpiSerializer writes destination only when
        // it is not null.
        return this.url;
    }

    @Override
    public CellEventsSource getCellEvents() {
        return this.delegate.getCellEvents();
    }

    @Override
    public NetworkInfo3 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public long getExpectedCount() {
        // Hands over this object rather than the delegate, so the count is computed through the
        // getters overridden here.
        return NetworkMetricsUtils.getExpectedCount(this);
    }
}
