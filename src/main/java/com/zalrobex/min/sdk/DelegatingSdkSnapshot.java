/*
 * Pairs one measurement request with a device snapshot. The request side is the request id,
 * params, result, summary and a data model that supplies the sync trigger. Every snapshot getter
 * forwards to the wrapped Sourced on each call, so values reflect that source at call time rather
 * than being captured at construction. The identifier is fixed empty and the network identity is
 * always null.
 */
package com.zalrobex.min.sdk;

import model.PlayDataModel;
import app.datetime.ZonedMoment;

public final class DelegatingSdkSnapshot implements TaskRequest, Sourced, NetworkIdentitySource {
    /**
     * Receives every snapshot getter call, and must not be null.
     */
    public final Sourced source;
    public final PlayDataModel dataModel;
    public final String requestId;
    public final MeasurementParams params;
    public final MeasurementResult result;
    public final PlayerErrorCode summary;

    /**
     * Only params and the source are null-checked, throwing NullPointerException if null; request
     * id, result, summary and data model may be null.
     */
    public DelegatingSdkSnapshot(String string, MeasurementParams measurementParams, 
                                 MeasurementResult measurementResult, PlayerErrorCode playerErrorCode, 
                                 Sourced sdkSnapshot, PlayDataModel playDataModel) {
        measurementParams.getClass();
        sdkSnapshot.getClass();
        this.source = sdkSnapshot;
        this.dataModel = playDataModel;
        this.requestId = string;
        this.params = measurementParams;
        this.result = measurementResult;
        this.summary = playerErrorCode;
    }

    /**
     * Returns a fixed empty string for every instance, independent of requestId.
     */
    @Override
    public String getIdentifier() {
        return "";
    }

    @Override
    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public MeasurementParams getParams() {
        return this.params;
    }

    @Override
    public MeasurementResult getResult() {
        return this.result;
    }

    /**
     * Reads the data model's trigger field on each call and casts it. A null data model throws
     * here, and a trigger of another type throws ClassCastException.
     */
    @Override
    public SyncTrigger getSyncTrigger() {
        return (SyncTrigger) this.dataModel.trigger;
    }

    @Override
    public PlayerErrorCode getSummary() {
        return this.summary;
    }

    // Snapshot data is read from the wrapped source.

    @Override public ConnectivityState2 getDataState() { return this.source.getDataState(); }
    @Override public CallState2 getCellNetwork() { return this.source.getCellNetwork(); }
    @Override public SdkConfig2 getSignalSnapshot() { return this.source.getSignalSnapshot(); }
    @Override public boolean isRoaming() { return this.source.isRoaming(); }
    @Override public ConnectionInfo8 getNetworkInfo() { return this.source.getNetworkInfo(); }
    @Override public OnOffState getServiceState() { return this.source.getServiceState(); }
    @Override public SnapshotBase getLocationState() { return this.source.getLocationState(); }
    @Override public EventCategory getEventCategory() { return this.source.getEventCategory(); }
    @Override public CallType getTrafficState() { return this.source.getTrafficState(); }
    @Override public DataActivity getPhoneType() { return this.source.getPhoneType(); }
    @Override public Boolean getWifiEnabled() { return this.source.getWifiEnabled(); }
    @Override public ActivityType getRegistration() { return this.source.getRegistration(); }
    @Override public NetworkInfo2 getScanState() { return this.source.getScanState(); }
    @Override public ConnectionKeyBase getCallState() { return this.source.getCallState(); }
    @Override public ConnectionType getConnection() { return this.source.getConnection(); }
    @Override public LocationSnapshot getHardware() { return this.source.getHardware(); }
    @Override public boolean isEnabled() { return this.source.isEnabled(); }
    @Override public DeviceSettings getBatteryState() { return this.source.getBatteryState(); }
    @Override public String getOperatorName() { return this.source.getOperatorName(); }
    @Override public ConnectionInfo7 getSimState() { return this.source.getSimState(); }
    @Override public String getSubscriberId() { return this.source.getSubscriberId(); }
    @Override public NetworkStatus getTimeState() { return this.source.getTimeState(); }
    /**
     * The timestamp is the wrapped source's, not the time this wrapper was created.
     */
    @Override public ZonedMoment getTimeStamp() { return this.source.getTimeStamp(); }
    @Override public boolean isConnected() { return this.source.isConnected(); }
    @Override public CellEventsSource getSensorState() { return this.source.getSensorState(); }
    @Override public NetworkInfo3 getSnapshot() { return this.source.getSnapshot(); }

    /**
     * Always null: identity is not taken from the wrapped source, unlike the snapshot getters.
     */
    @Override
    public NetworkIdentity2 getIdentity() {
        return null;
    }

    /**
     * Passes this wrapper rather than the wrapped source, so the computation sees the request
     * fields as well as the forwarded snapshot values.
     */
    @Override
    public long getTotalTraffic() {
        return NetworkMetricsUtils.getTotalTraffic(this);
    }
}
