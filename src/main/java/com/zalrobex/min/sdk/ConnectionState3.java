/*
 * Declares read accessors for one connection-state reading and exposes the shared
 * GsonAdapters.INSTANCE as the adapters constant.
 */
package com.zalrobex.min.sdk;

public interface ConnectionState3 {

    public static final GsonAdapters adapters = GsonAdapters.INSTANCE;

    int getCellId();

    int getLac();

    int getNetworkType();

    String getOperator();

    int getSignalLevel();

    long getTimestamp();

    boolean isConnected();

}
