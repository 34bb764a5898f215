/*
 * Wraps another ConnectionSource3 and forwards its data getters to it unchanged, while answering
 * the update and creation time ranges, enabled flag and version from values fixed at construction.
 * A caller can therefore present an existing snapshot under different ranges, flag and version
 * without copying its data. The wrapper's own fields are final, so those answers never change.
 * Forwarded values come from whatever the delegate returns at the moment of each call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import app.datetime.ZonedMoment;
import kotlin.ranges.IntProgression;

/**
 * Decorator over an existing [ConnectionSource3] that replaces its key, time ranges,
 * enabled flag and version, delegating every other call to the wrapped source.
 *
 * @param key - new unique id.
 * @param updateTime - range returned as update time.
 * @param creationTime - range returned as creation time.
 * @param delegate - the underlying source snapshot implementation.
 * @param version - when true the version is 1, else 0.
 * @param enabled - enabled flag.
 */
public final class DelegatingNetworkState implements ConnectionSource3, KeyedRecord {

    /**
     * Target of every forwarding getter. It is not null-checked here, so a null delegate fails
     * only when the first forwarded getter is called.
     */
    public final ConnectionSource3 delegate;

    public final Object key;
    /**
     * Holds the constructor's updateTime argument and is returned by getUpdateTime, despite the
     * different name.
     */
    public final IntProgression startRange;
    /**
     * Holds the constructor's creationTime argument and is returned by getCreationTime.
     */
    public final IntProgression endRange;
    public final boolean enabled;
    /**
     * Encodes the boolean version argument as 1 for true and 0 for false; getVersion returns it as
     * is.
     */
    public final int slotIndex;

    public DelegatingNetworkState(Object key,
                                  IntProgression updateTime,
                                  IntProgression creationTime,
                                  ConnectionSource3 delegate,
                                  boolean version,
                                  boolean enabled) {
        this.delegate = delegate;
        this.key = key;
        this.startRange = updateTime;
        this.endRange = creationTime;
        this.enabled = enabled;
        this.slotIndex = version ? 1 : 0;
        final DeferredLogSupplier supplier = new DeferredLogSupplier(this, 8);
        kotlin.LazyKt.lazy(supplier);
    }

    @Override
    public long getDataActivityOutDuration() {
        // This and the other forwarding getters cache nothing, so two calls can return different
        // values if the delegate's state changes between them.
        return delegate.getDataActivityOutDuration();
    }

    @Override
    public ConnectivityState2 getDataState() {
        return delegate.getDataState();
    }

    @Override
    public CallState2 getCellNetwork() {
        return delegate.getCellNetwork();
    }

    @Override
    public SdkConfig2 getSignalSnapshot() {
        return delegate.getSignalSnapshot();
    }

    @Override
    public int getAppLaunches() {
        return delegate.getAppLaunches();
    }

    @Override
    public long getDataActivityDormantDuration() {
        return delegate.getDataActivityDormantDuration();
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return delegate.getNetworkInfo();
    }

    @Override
    public int getElementIdCount() {
        return delegate.getElementIdCount();
    }

    @Override
    public OnOffState getServiceState() {
        return delegate.getServiceState();
    }

    @Override
    public SnapshotBase getLocationState() {
        return delegate.getLocationState();
    }

    @Override
    public EventCategory getEventCategory() {
        return delegate.getEventCategory();
    }

    @Override
    public CallType getTrafficState() {
        return delegate.getTrafficState();
    }

    @Override
    public long getIdleStateDeepDuration() {
        return delegate.getIdleStateDeepDuration();
    }

    @Override
    public DataActivity getPhoneType() {
        return delegate.getPhoneType();
    }

    @Override
    public Boolean getWifiEnabled() {
        return delegate.getWifiEnabled();
    }

    @Override
    public long getIdleStateLightDuration() {
        return delegate.getIdleStateLightDuration();
    }

    @Override
    public long getFirstDelayMillis() {
        return delegate.getFirstDelayMillis();
    }

    @Override
    public ActivityType getRegistration() {
        return delegate.getRegistration();
    }

    @Override
    public NetworkInfo2 getScanState() {
        return delegate.getScanState();
    }

    @Override
    public long getDefaultDelayMillis() {
        return delegate.getDefaultDelayMillis();
    }

    @Override
    public long getDeadlineMillis() {
        return delegate.getDeadlineMillis();
    }

    @Override
    public long getIntervalMillis() {
        return delegate.getIntervalMillis();
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return delegate.getCallState();
    }

    @Override
    public ConnectionType getConnection() {
        return delegate.getConnection();
    }

    @Override
    public long getAppForegroundDuration() {
        return delegate.getAppForegroundDuration();
    }

    @Override
    public String getOperatorName() {
        return delegate.getOperatorName();
    }

    @Override
    public long getDataActivityNoneDuration() {
        return delegate.getDataActivityNoneDuration();
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return delegate.getSimState();
    }

    @Override
    public String getSubscriberId() {
        return delegate.getSubscriberId();
    }

    @Override
    public NetworkStatus getTimeState() {
        return delegate.getTimeState();
    }

    @Override
    public CellEventsSource getNetworkState() {
        return delegate.getNetworkState();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    /**
     * Forwarded to the delegate, unlike isEnabled below, which answers from this wrapper's own
     * flag.
     */
    @Override
    public boolean isEnabled2() {
        return delegate.isEnabled2();
    }


    @Override
    public LocationSnapshot getHardware() {
        return delegate.getHardware();
    }

    @Override
    public DeviceSettings getBatteryState() {
        return delegate.getBatteryState();
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public long getDataActivityInDuration() {
        return delegate.getDataActivityInDuration();
    }

    @Override
    public CellEventsSource getSensorState() {
        return delegate.getSensorState();
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return delegate.getSnapshot();
    }

    @Override
    public long getDataActivityInOutDuration() {
        return delegate.getDataActivityInOutDuration();
    }

    @Override
    public ZonedMoment getSampler() {
        return delegate.getSampler();
    }

    @Override
    public String getKey() {
        // Computed on every call by SdkUtils.buildConnectionKey, with this wrapper rather than the
        // delegate as the argument.
        return SdkUtils.buildConnectionKey(this);
    }

    @Override
    public IntProgression getUpdateTime() {
        // Overrides the delegate's value with the range given at construction.
        return startRange;
    }

    @Override
    public IntProgression getCreationTime() {
        return endRange;
    }

    @Override
    public boolean isEnabled() {
        // Answers from the constructor's flag, ignoring the delegate's enabled state.
        return enabled;
    }

    @Override
    public int getVersion() {
        // Returns 1 or 0 from the constructor's boolean, never the delegate's version.
        return slotIndex;
    }

}
