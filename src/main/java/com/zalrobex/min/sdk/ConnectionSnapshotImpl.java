/*
 * Wraps a ConnectionSnapshot5 with a traffic direction, metrics, a cell list and an IP address.
 * The constructor uses the direction to pick byte and rate figures from the snapshot's traffic
 * stats once and stores them. Most getters forward to the snapshot or to its connectionInfo,
 * registration and network fields. getBytesIn reads the stats object on each call.
 */
package com.zalrobex.min.sdk;

import java.util.List;

import failures.Failures;
import app.datetime.ZonedMoment;

public final class ConnectionSnapshotImpl implements ConnectionSnapshot4, Sourced {
    public final ConnectionSnapshot5 snapshot;
    public final TrafficDirection direction;
    public final NetworkMetrics metrics;
    public final Object cells;
    public final String ip;
    public final long bytes;
    public final long rate;

    public ConnectionSnapshotImpl(ConnectionSnapshot5 snapshot, TrafficDirection direction, MetricsData metrics, List cells, String ip) {
        TrafficStatsData trafficStatsData = snapshot.trafficStats;
        this.snapshot = snapshot;
        this.direction = direction;
        this.metrics = metrics;
        // Cells are stored as Object and cast back to List in getCells.
        this.cells = cells;
        this.ip = ip;
        // The switch table turns the direction's ordinal into case 1, 2 or 3, and both switches
        // below use the same table.
        int[] switchMap = TrafficDirectionSwitchMap.$SwitchMap$com$zalrobex$min$sdk$TrafficDirection;
        long bytes;
        // Case 1 takes the received bytes, case 2 the transmitted bytes, and case 3 the larger of
        // the two. For example, 500 received and 800 transmitted gives 800.
        switch (switchMap[direction.ordinal()]) {
            case 1:
                bytes = trafficStatsData.getRxBytes();
                break;
            case 2:
                bytes = trafficStatsData.getTxBytes();
                break;
            case 3:
                bytes = Math.max(trafficStatsData.getRxBytes(), trafficStatsData.getTxBytes());
                break;
            // An unmapped direction, whose slot holds 0, reaches noWhenBranchMatched. If that
            // returns, throw null raises NullPointerException, so construction never finishes with
            // an unset field.
            default:
                Failures.noWhenBranchMatched();
                throw null;
        }
        this.bytes = bytes;
        long rate;
        // The same three cases choose between getRxRate and getMobileBytes, and case 3 again takes
        // the larger value.
        switch (switchMap[direction.ordinal()]) {
            case 1:
                rate = trafficStatsData.getRxRate();
                break;
            case 2:
                rate = trafficStatsData.getMobileBytes();
                break;
            case 3:
                rate = Math.max(trafficStatsData.getRxRate(), trafficStatsData.getMobileBytes());
                break;
            default:
                Failures.noWhenBranchMatched();
                throw null;
        }
        this.rate = rate;
    }

    @Override
    public final NetworkMetrics getSimInfo() {
        return this.metrics;
    }

    @Override
    public final DataState getDataState() {
        return this.snapshot.getDataState();
    }

    @Override
    public final NetworkState getCellNetwork() {
        return this.snapshot.getCellNetwork();
    }

    @Override
    public final SignalSnapshot getSignalSnapshot() {
        return this.snapshot.getSignalSnapshot();
    }

    @Override
    public final List getCells() {
        return (List) this.cells;
    }

    @Override
    public final boolean isRoaming() {
        return this.snapshot.isRoaming();
    }

    @Override
    public final NetworkRegistration getNetworkRegistration() {
        return this.snapshot.getNetworkRegistration();
    }

    @Override
    public final ServiceState getServiceState() {
        return this.snapshot.getServiceState();
    }

    @Override
    public final LocationState getLocationState() {
        return this.snapshot.getLocationState();
    }

    @Override
    public final EventCategory getCategory() {
        // The category is fixed at Sdk whatever the wrapped snapshot reports.
        return EventCategory.Sdk;
    }

    @Override
    public final TrafficState getTrafficState() {
        return this.snapshot.getTrafficState();
    }

    @Override
    public final long getTimestamp() {
        return this.rate;
    }

    @Override
    public final PhoneType getPhoneType() {
        return this.snapshot.getPhoneType();
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.snapshot.getWifiEnabled();
    }

    @Override
    public final ActivityType getActivityType() {
        return this.snapshot.getActivityType();
    }

    @Override
    public final NetworkInfo2 getActiveNetworks() {
        return this.snapshot.getActiveNetworks();
    }

    @Override
    public final String getIp() {
        return this.ip;
    }

    @Override
    public final CallState getCallState() {
        return this.snapshot.getCallState();
    }

    @Override
    public final ConnectionType getConnection() {
        return this.snapshot.connectionInfo.getConnection();
    }

    @Override
    public final NetworkInfo4 getNetwork() {
        return this.snapshot.network;
    }

    @Override
    public final TrafficDirection getType() {
        return this.direction;
    }

    @Override
    public final Hardware getHardware() {
        return this.snapshot.getHardware();
    }

    @Override
    public final boolean isEnabled() {
        return this.snapshot.isEnabled();
    }

    @Override
    public final BatteryState getBatteryState() {
        return this.snapshot.getBatteryState();
    }

    @Override
    public final String getOperatorName() {
        return this.snapshot.getOperatorName();
    }

    @Override
    public final long getBytesIn() {
        // Read from the stats object on each call, unlike the byte figure computed at
        // construction.
        return this.snapshot.trafficStats.getBytesIn();
    }

    @Override
    public final SimState getSimState() {
        return this.snapshot.getSimState();
    }

    @Override
    public final String getSubscriberId() {
        return this.snapshot.getSubscriberId();
    }

    @Override
    public final TimeState getTimeState() {
        return this.snapshot.getTimeState();
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        return this.snapshot.connectionInfo.getTimeStamp();
    }

    @Override
    public final long getBytesOut() {
        // Returns the byte figure chosen by direction in the constructor, not the raw transmitted
        // count.
        return this.bytes;
    }

    @Override
    public final boolean isConnected() {
        return this.snapshot.isConnected();
    }

    @Override
    public final SensorState getSensorState() {
        return this.snapshot.getSensorState();
    }

    @Override
    public final Snapshot getSnapshot() {
        return this.snapshot.getSnapshot();
    }

    @Override
    public final RegistrationState getRegistrationState() {
        return this.snapshot.registration.state;
    }
}
