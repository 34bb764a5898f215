/*
 * Holds one connection sample as ConnectionInfo5, almost entirely fixed at construction. Many
 * getters return a field under a different name, for example getAppLaunches returns dataSize,
 * getDataActivityDormantDuration returns bytesIn, and getTimestamp returns durationMs. Others
 * return zero, null or an Unknown singleton whatever the inputs. getKey, isEnabled and
 * getLocationState pass this object to helper methods, which read it back through these getters.
 * state is the only mutable field; it starts as DefaultSignalProvider.INSTANCE and is replaced
 * through setState.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import kotlin.ranges.IntProgression;

public final class NetworkSnapshot5 implements ConnectionInfo5 {
    public final ConnectionType connection;
    public final NetworkInfo3 networkType;
    public final long startTime;
    public final long endTime;
    public final long durationMs;
    public final int priority;
    public ScanSource state;
    public final String networkName;
    public final int simSlot;
    public final CallState2 sdkConfig;
    public final int dataSize;
    public final long elapsedTime;
    public final ZonedMoment timeSource;
    public final long bytesIn;
    public final long bytesOut;
    public final boolean roaming;
    public final Integer minCellLevel;
    public final Integer maxCellLevel;
    public final Integer minLevel;
    public final Integer maxLevel;
    public final ZonedMoment alternateTime;
    public final int subscriptionId;
    public final int signalLevel;
    public final CallType sessionInfo;
    public final LocationSnapshot locationData;
    public final CellSnapshot4 coverage;
    public final WifiData cellSet;
    public final CellReadingData wifiInfo;

    @Override
    public final IntProgression getCreationTime() {
        // The range is only built when cellSet is non-null; otherwise callers get null.
        if (this.cellSet != null) {
            Integer min;
            Integer max;
            // A null bound widens to the int limit. Example: minLevel null and maxLevel -80 give
            // Integer.MIN_VALUE..-80. If min is above max, step 1 yields an empty progression.
            return kotlin.ranges.IntProgression.Companion.fromClosedRange((min = this.minLevel) != null ? min.intValue() : Integer.MIN_VALUE,
                    (max = this.maxLevel) != null ? max.intValue() : Integer.MAX_VALUE, 1);
        }
        return null;
    }

    @Override
    public final int getAppLaunches() {
        // getAppLaunches reports dataSize, the constructor's dataSize argument.
        return this.dataSize;
    }

    @Override
    public final long getAppForegroundDuration() {
        return this.elapsedTime;
    }

    @Override
    public final ZonedMoment getSecondaryTime() {
        return this.timeSource;
    }

    @Override
    public final long getDataActivityDormantDuration() {
        // Returns bytesIn, which is also the value reported for the dormant duration.
        return this.bytesIn;
    }

    @Override
    public final boolean isRoaming() {
        return this.roaming;
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        // This getter and the other constant getters below return the same fixed value for every
        // instance, whatever was passed to the constructor.
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public final ServiceStatus getServiceState() {
        return ServiceStatus.UNKNOWN;
    }

    @Override
    public final SessionConfig getLocationState() {
        // Passes this object to the helper, so the result depends on the other getters here.
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public final CallType getTrafficState() {
        return this.sessionInfo;
    }

    @Override
    public final ActivityType getPhoneType() {
        return ActivityType.UNKNOWN;
    }

    @Override
    public final long getDataActivityInOutDuration() {
        return 0L;
    }

    @Override
    public final Boolean getWifiEnabled() {
        return null;
    }

    @Override
    public final long getIdleStateDeepDuration() {
        // Returns bytesOut, which is also the value reported for the deep idle duration.
        return this.bytesOut;
    }

    @Override
    public final int getElementIdCount() {
        return 0;
    }

    @Override
    public final long getDataActivityNoneDuration() {
        return 0L;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return UnknownSnapshot.INSTANCE;
    }

    @Override
    public final long getDataActivityOutDuration() {
        return 0L;
    }

    @Override
    public final long getIdleStateLightDuration() {
        return 0L;
    }

    @Override
    public final long getDataActivityInDuration() {
        return 0L;
    }

    @Override
    public final CallStatus getCallState() {
        return UnknownCallStatus.INSTANCE;
    }

    @Override
    public final DataState getDataState() {
        return UnknownDataState.INSTANCE;
    }

    @Override
    public final ScanSource getState() {
        return this.state;
    }

    @Override
    public final void setState(ActiveScanSource value) {
        this.state = value;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.networkType;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public final String getOperatorName() {
        return null;
    }

    @Override
    public final long getDefaultDelayMillis() {
        return 0L;
    }

    @Override
    public final long getIntervalMillis() {
        return 0L;
    }

    @Override
    public final CellReading getNetworkState() {
        return null;
    }

    @Override
    public final int getSimSlot() {
        return this.simSlot;
    }

    @Override
    public final CellReading getSensorState() {
        // The sensor state is the wifiInfo argument.
        return this.wifiInfo;
    }

    @Override
    public final ZonedMoment getSampler() {
        // getSampler and getSecondaryTime both return timeSource; alternateTime is exposed only
        // through getPrimaryTime.
        return this.timeSource;
    }

    @Override
    public final WifiData getSimState() {
        return this.cellSet;
    }

    @Override
    public final TimeState getTimeState() {
        return UnknownTimeState.INSTANCE;
    }

    @Override
    public final boolean isConnected() {
        // Connected means only that a cellSet was supplied; its contents are not checked.
        return this.cellSet != null;
    }

    @Override
    public final long getDuration() {
        return this.durationMs;
    }

    @Override
    public final EventCategory getEventCategory() {
        return EventCategory.Unknown;
    }

    @Override
    public final SignalSnapshot getSignalSnapshot() {
        return this.coverage;
    }

    @Override
    public final String getName() {
        return this.networkName;
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.sdkConfig;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return EmptyNetworkInfo2.INSTANCE;
    }

    @Override
    public final RegistrationState getRegistration() {
        return RegistrationState.UNKNOWN;
    }

    @Override
    public final String getKey() {
        // Built by the helper from this object's getters, so it reflects the fields at call time.
        return SdkUtils.buildConnectionKey(this);
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.locationData;
    }

    @Override
    public final int getVersion() {
        return this.priority;
    }

    @Override
    public final boolean isEnabled() {
        // Delegates to SdkUtils with this object, so the answer comes from the getters above.
        return SdkUtils.hasValidConnection(this);
    }

    @Override
    public final ZonedMoment getPrimaryTime() {
        return this.alternateTime;
    }

    @Override
    public final int getSubscriptionId() {
        return this.subscriptionId;
    }

    @Override
    public final IntProgression getUpdateTime() {
        // Unlike getCreationTime, this always returns a range. Null cell levels widen to
        // Integer.MIN_VALUE or Integer.MAX_VALUE.
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(this.minCellLevel != null ? this.minCellLevel.intValue() : Integer.MIN_VALUE,
                this.maxCellLevel != null ? this.maxCellLevel.intValue() : Integer.MAX_VALUE, 1);
    }

    @Override
    public final int getSignal() {
        return this.signalLevel;
    }

    @Override
    public final long getTimestamp() {
        // Returns durationMs through getDuration, not startTime or endTime.
        return getDuration();
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public final String getSubscriberId() {
        return null;
    }

    public NetworkSnapshot5(
            int subscriptionId,
            int simSlot,
            String networkName,
            ConnectionType connection,
            CallState2 sdkConfig,
            CallType sessionInfo,
            ZonedMoment timeSource,
            ZonedMoment alternateTime,
            int signalLevel,
            CellReadingData wifiInfo,
            LocationSnapshot locationData,
            CellSnapshot4 coverage,
            ConnectionInfo7 cellSet,
            NetworkInfo3 networkType,
            int priority,
            long startTime,
            long endTime,
            long durationMs,
            long elapsedTime,
            int dataSize,
            long bytesIn,
            long bytesOut,
            boolean roaming,
            Integer minCellLevel,
            Integer maxCellLevel,
            Integer minLevel,
            Integer maxLevel) {
        this.subscriptionId = subscriptionId;
        this.simSlot = simSlot;
        this.networkName = networkName;
        this.connection = connection;
        this.sdkConfig = sdkConfig;
        this.sessionInfo = sessionInfo;
        this.timeSource = timeSource;
        this.alternateTime = alternateTime;
        this.signalLevel = signalLevel;
        this.wifiInfo = wifiInfo;
        this.locationData = locationData;
        this.coverage = coverage;
        // The ConnectionInfo7 argument is stored in the WifiData-typed field. isConnected,
        // getSimState and getCreationTime all key off whether it is null.
        this.cellSet = cellSet;
        this.networkType = networkType;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationMs = durationMs;
        this.elapsedTime = elapsedTime;
        this.dataSize = dataSize;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.roaming = roaming;
        this.minCellLevel = minCellLevel;
        this.maxCellLevel = maxCellLevel;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.state = DefaultSignalProvider.INSTANCE;
    }

    @Override
    public final boolean isEnabled2() {
        return false;
    }
}
