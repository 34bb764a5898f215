/*
 * Gives a fixed ConnectionState3 singleton whose getters return constant numbers and a
 * disconnected state.
 */
package com.zalrobex.min.sdk;

public final class DefaultSyncConfig implements ConnectionState3 {
    public static final DefaultSyncConfig INSTANCE = new DefaultSyncConfig();

    @Override
    public int getCellId() {
        return 1000;
    }

    @Override
    public int getLac() {
        return 8;
    }

    @Override
    public String getOperator() {
        ConnectionState3.Companion.getClass();
        // Unlike the other getters, this one returns the JSON text of this instance, produced by
        // the lazily created shared converter of ConnectionState3Serializer.
        return ((JsonConverter) ConnectionState3Serializer.converter.getValue()).toJson(this);
    }

    @Override
    public int getNetworkType() {
        return 50;
    }

    @Override
    public int getSignalLevel() {
        return 1;
    }

    @Override
    public long getTimestamp() {
        return 900000L;
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
