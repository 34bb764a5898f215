/*
 * Singleton placeholder ConnectivityState2 for when there is no transport: Unknown network type,
 * empty policy and limits singletons, and a fixed text form, while toJson goes through the shared
 * serializer.
 */
package com.zalrobex.min.sdk;

public final class EmptyConnectivityInfo implements ConnectivityState2 {
    public static final EmptyConnectivityInfo INSTANCE = new EmptyConnectivityInfo();

    @Override  // ConnectivityState2
    public final String toJson() {
        return ((JsonConverter) ConnectivityStateDefaults.SERIALIZER.getValue()).toJson(this);
    }

    @Override  // ConnectivityState2
    public final boolean isEnabled() {
        // Reports true, whereas SerializedConnectivityInfo always reports false.
        return true;
    }

    @Override
    public final String toString() {
        return "ConnectivityInfo:\n - Transport: None";
    }

    @Override  // ConnectivityState2
    public final NetworkType getSettings() {
        return NetworkType.Unknown;
    }

    @Override  // ConnectivityState2
    public final NetworkStatus2 getPolicy() {
        return EmptyCellData2.INSTANCE;
    }

    @Override  // ConnectivityState2
    public final ItemLimits getSource() {
        return EmptyNetworkList.INSTANCE;
    }
}
