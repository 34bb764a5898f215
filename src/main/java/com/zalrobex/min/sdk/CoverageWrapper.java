/*
 * Wraps a NetworkSnapshot and forwards almost every getter to it. The wrapper overrides four
 * results: the event category, the primary cell, the secondary cell and the restricted flag. All
 * of these are worked out once in the constructor from the delegate's sensor state and from the
 * coverage of its primary and secondary service states. Later changes in the delegate's cell or
 * coverage do not reach these four values, while every other getter reads the delegate live.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class CoverageWrapper implements MediaStatusSource, NetworkSnapshot {
    public final NetworkSnapshot delegate;
    public final EventCategory overrideType;
    public final CellReading primaryCell;
    public final CellReading secondaryCell;
    public final boolean restricted;

    public CoverageWrapper(EventCategory type, CellReading networkSnapshot, NetworkSnapshot delegate) {
        // Null type or delegate fails here with a NullPointerException; the networkSnapshot
        // argument is not checked and may be null.
        type.getClass();
        delegate.getClass();
        this.delegate = delegate;
        this.overrideType = type;
        boolean hasPermission;
        CellReading snapshot = delegate.getSensorState();
        // Coverage counts only when the delegate has an identified cell and one service state is in coverage.
        if ((snapshot != null ? snapshot.getIdentity() : null) != null) {
            // getSignalSnapshot and both service states are dereferenced without null checks, so
            // the delegate must supply all three.
            SignalSnapshot signalSnapshot = delegate.getSignalSnapshot();
            CoverageStatus restriction = signalSnapshot.getPrimaryServiceState().getCoverage();
            if (restriction == CoverageStatus.COVERAGE_ON
                    || signalSnapshot.getSecondaryServiceState().getCoverage() == CoverageStatus.COVERAGE_ON) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        } else {
            hasPermission = false;
        }
        // Example: the cell has an identity, primary coverage is LIMITED and secondary is ON.
        // hasPermission is then true, so restricted is false and primaryCell is the delegate's
        // cell.
        this.restricted = !hasPermission;
        // When coverage does not count, the caller's networkSnapshot argument replaces the
        // delegate's cell as the reported sensor state.
        this.primaryCell = hasPermission ? delegate.getSensorState() : networkSnapshot;
        SignalSnapshot callerContact = delegate.getSignalSnapshot();
        // This test is independent of the one above. In the example where one service state is
        // LIMITED and the other ON, primaryCell and secondaryCell are both the delegate's cell.
        if (callerContact.getPrimaryServiceState().getCoverage() == CoverageStatus.COVERAGE_LIMITED
                || callerContact.getSecondaryServiceState().getCoverage() == CoverageStatus.COVERAGE_LIMITED) {
            this.secondaryCell = delegate.getSensorState();
        } else {
            this.secondaryCell = null;
        }
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public final ServiceStatus getServiceState() {
        return this.delegate.getServiceState();
    }

    @Override
    public final SessionConfig getLocationState() {
        return this.delegate.getLocationState();
    }

    @Override
    public final CallType getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public final ActivityType getPhoneType() {
        return this.delegate.getPhoneType();
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.delegate.getBatteryState();
    }

    @Override
    public final WifiData getSimState() {
        return this.delegate.getSimState();
    }

    @Override
    public final CellReading getSensorState() {
        // Fixed at construction; see the constructor for when this is the delegate's cell and when
        // it is the argument.
        return this.primaryCell;
    }

    @Override
    public final TimeState getTimeState() {
        return this.delegate.getTimeState();
    }

    @Override
    public final boolean isEnabled2() {
        // True unless the delegate had an identified cell with a service state in COVERAGE_ON at
        // construction.
        return this.restricted;
    }

    @Override
    public final EventCategory getEventCategory() {
        return this.overrideType;
    }

    @Override
    public final SignalSnapshot getSignalSnapshot() {
        return this.delegate.getSignalSnapshot();
    }

    @Override
    public final CellReading getNetworkState() {
        // Null unless a service state was COVERAGE_LIMITED at construction.
        return this.secondaryCell;
    }

    @Override
    public final String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public final String getSubscriberId() {
        return this.delegate.getSubscriberId();
    }

    @Override
    public final ConnectionType getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public final DataState getDataState() {
        return this.delegate.getDataState();
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final RegistrationState getRegistration() {
        return this.delegate.getRegistration();
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.delegate.getScanState();
    }

    @Override
    public final CallStatus getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public final boolean isRoaming() {
        return this.delegate.isRoaming();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.delegate.getHardware();
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.delegate.getWifiEnabled();
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.delegate.getSampler();
    }
}
