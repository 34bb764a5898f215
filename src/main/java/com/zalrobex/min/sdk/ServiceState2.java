/*
 * Builds a session context from JSON plus an EventSnapshot. Only the volte and voWifi flags and
 * the neighbouring-cell list are parsed from the JSON; every other getter reads a field of
 * cellData at call time. Several getters map to fields under other names: isRoaming returns
 * isDataSubscription, isConnected returns wifiEnabled, getOperatorName returns classId and
 * getSubscriberId returns callId. cellData is not null-checked, so every getter that reads it
 * throws if it was null. getItems, isPaused, isActive and getSnapshot never touch cellData.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class ServiceState2 implements SessionContext, Sourced {
    public final List neighbouringCells;
    public final boolean volte;
    public final boolean voWifi;
    public final EventSnapshot cellData;

    @Override
    public final List getItems() {
        return this.neighbouringCells;
    }

    public ServiceState2(JsonObject json, EventSnapshot cellData) {
        // A null json fails here with a NullPointerException; cellData is stored without a check.
        json.getClass();
        this.cellData = cellData;
        JsonElement volteElement = json.get("volte");
        // An absent key gives false. A key holding JSON null is stored by Gson as JsonNull, and
        // getAsBoolean then throws.
        this.volte = volteElement != null ? volteElement.getAsBoolean() : false;
        JsonElement voWifiElement = json.get("voWifi");
        this.voWifi = voWifiElement != null ? voWifiElement.getAsBoolean() : false;
        JsonElement neighboursElement = json.get("neighbouringCells");
        List neighbours;
        if (neighboursElement != null) {
            // A value that is not a JSON array makes getAsJsonArray throw an
            // IllegalStateException.
            JsonArray neighboursArray = neighboursElement.getAsJsonArray();
            // The Gson instance is a lazy value, created on first use and shared. It parses the
            // array into the list type given by NeighbourCellTypes.LIST_TYPE.
            neighbours = (List) ((Gson) CellInfoAdapter.NEIGHBOUR_CELLS_LAZY.getValue())
                    .fromJson(neighboursArray, NeighbourCellTypes.LIST_TYPE);
            // A missing key and a null parse result both fall back to CollectionsKt.emptyList().
            if (neighbours == null) {
                neighbours = CollectionsKt.emptyList();
            }
        } else {
            neighbours = CollectionsKt.emptyList();
        }
        this.neighbouringCells = neighbours;
    }

    @Override
    public final DataState getDataState() {
        return this.cellData.dataConnectivity;
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.cellData.callStatus;
    }

    @Override
    public final SignalSnapshot getSignalSnapshot() {
        return this.cellData.serviceState;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        // Always returns UnknownCellInfo3.instance; cellData is not consulted.
        return UnknownCellInfo3.instance;
    }

    @Override
    public final boolean isRoaming() {
        // Roaming is reported from cellData.isDataSubscription.
        return this.cellData.isDataSubscription;
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return this.cellData.processInfo;
    }

    @Override
    public final ServiceStatus getServiceState() {
        return this.cellData.screenStatus;
    }

    @Override
    public final SessionConfig getLocationState() {
        // The session config comes from the helper applied to cellData, not to this object, so the
        // JSON flags play no part in it.
        return NetworkMetricsUtils.getSessionConfig(this.cellData);
    }

    @Override
    public final CallType getTrafficState() {
        return this.cellData.callType;
    }

    @Override
    public final ActivityType getPhoneType() {
        return this.cellData.dataActivity;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.cellData.device;
    }

    @Override
    public final WifiData getSimState() {
        return this.cellData.wifiData;
    }

    @Override
    public final CellReading getSensorState() {
        // Goes through cellData's own getter rather than reading a field, so any logic in that
        // getter applies.
        return this.cellData.getSensorState();
    }

    @Override
    public final TimeState getTimeState() {
        return this.cellData.carrierNetworkOffload;
    }

    @Override
    public final EventCategory getEventCategory() {
        return this.cellData.eventTrigger;
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.cellData.wifiSharingSubscriptionId;
    }

    @Override
    public final RegistrationState getRegistration() {
        return this.cellData.mobility;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.cellData.scanState;
    }

    @Override
    public final CallStatus getCallState() {
        return this.cellData.inferredClass;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.cellData.connection;
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.cellData.location;
    }

    @Override
    public final boolean isEnabled() {
        return NetworkMetricsUtils.hasValidSession(this.cellData);
    }

    @Override
    public final String getOperatorName() {
        return this.cellData.classId;
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.cellData.timeInfo;
    }

    @Override
    public final String getSubscriberId() {
        return this.cellData.callId;
    }

    @Override
    public final boolean isPaused() {
        // Paused reflects the voWifi flag parsed from JSON, false when the key is absent.
        return this.voWifi;
    }

    @Override
    public final boolean isConnected() {
        // Connected reflects cellData.wifiEnabled.
        return this.cellData.wifiEnabled;
    }

    @Override
    public final boolean isActive() {
        // Active reflects the volte flag parsed from JSON, false when the key is absent.
        return this.volte;
    }
}
