/*
 * Represents a SIM connection status that carries only its session config and a time value, with
 * the cell data fixed to UnknownCellInfo3.INSTANCE. Text getters return empty strings and type
 * getters return Unknown. The lac, cell id, dBm, signal strength, key, description and JSON
 * identifier are all derived from that unknown connection through SdkUtils and NetworkInfoJson.
 * isEnabled is always true.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class SimConnectionStatus2 implements
        ScopedEventSource,
        NetworkInfo3,
        SessionProvider {

    public final ZonedMoment timeInfo;
    public final UnknownCellInfo3 connection;
    public final ConnectionProvider2 context;

    public SimConnectionStatus2(ConnectionProvider2 connectionProvider2) {
        this.context = connectionProvider2;
        // The moment is created once here, and every getThroughputStatus call returns this same
        // object unchanged.
        this.timeInfo = new ZonedMoment(true);
        this.connection = UnknownCellInfo3.INSTANCE;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public ConnectionProvider2 getSessionConfig() {
        return context;
    }

    @Override
    public NetworkModeType getNetworkType() {
        return NetworkModeType.Unknown;
    }

    @Override
    public String getMcc() {
        return "";
    }

    @Override
    public String getMnc() {
        return "";
    }

    @Override
    public String getOperatorName() {
        return "";
    }

    @Override
    public Integer getLac() {
        return SdkUtils.getLac(connection);
    }

    @Override
    public Integer getCellId() {
        return SdkUtils.getCellId(connection);
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public Integer getDbm() {
        return SdkUtils.getDbm(connection);
    }

    @Override
    public String getIccid() {
        return "";
    }

    @Override
    public SubscriptionType getConnectionType() {
        return SubscriptionType.Unknown;
    }

    @Override
    public String getSimSerial() {
        return "";
    }

    @Override
    public Integer getSignalStrength() {
        return SdkUtils.getSignalStrength(connection);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String toString() {
        // The connection description is appended after a fixed header and two bullet markers that
        // carry no text.
        return "SdkSimConnectionStatus:\n - \n - ".concat(SdkUtils.describeConnection(connection));
    }

    @Override
    public String getKey() {
        return SdkUtils.buildConnectionKey(connection);
    }

    @Override
    public String getIdentifier() {
        // Each call serializes the connection with the lazily created shared serializer, so the
        // identifier is the connection's JSON text.
        return ((JsonTextSerializer) NetworkInfoJson.serializer.getValue()).toJson(connection);
    }

    @Override
    public ZonedMoment getThroughputStatus() {
        return timeInfo;
    }
}
