package com.zalrobex.min.sdk;

import lazy.LazyHolder;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds an API level and exposes static accessors for Gson instances kept in lazy holders. Its
 * TogglingSource answers are fixed values.
 */
public final class JsonSerializerFactory implements TogglingSource, DeviceIdentity, ChangeListener2 {

    public final int apiLevel;

    public JsonSerializerFactory(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    /**
     * Each getter first reads a static field of the holder class, which triggers that class's
     * static initialization. It then returns the value of that class's lazy holder, cast to the
     * Gson type.
     */
    public static final com.google.gson.d_2 getWifiGson() {
        SnapshotSerializer3 ignored = WifiSerializer.snapshotSerializer;
        return (com.google.gson.d_2) WifiSerializer.gsonLazy.getValue();
    }

    public static final com.google.gson.d_2 getNetworkGson() {
        Type ignored = TrafficSessionSerializer.type;
        return (com.google.gson.d_2) TrafficSessionSerializer.statsSerializer.getValue();
    }

    public static final com.google.gson.d_2 getSettingsGson() {
        LazyHolder ignored = SettingsSerializer.gsonLazy;
        return (com.google.gson.d_2) SettingsSerializer.gsonLazy.getValue();
    }

    public static final com.google.gson.d_2 getAppGson() {
        LazyHolder ignored = SensorEventJsonAdapter.lazyHolder;
        return (com.google.gson.d_2) SensorEventJsonAdapter.lazyHolder.getValue();
    }

    public static final com.google.gson.d_2 getAddressGson() {
        Type ignored = UrlConfigAdapter.type;
        return (com.google.gson.d_2) UrlConfigAdapter.serializerLazy.getValue();
    }

    public static final com.google.gson.d_2 getUsageGson() {
        SnapshotSerializer3 ignored = SpeedTestEntityAdapter.snapshotSerializer;
        return (com.google.gson.d_2) SpeedTestEntityAdapter.lazyAdapter.getValue();
    }

    public static final com.google.gson.d_2 getCellGson() {
        Type ignored = SessionJsonSerializer.type;
        return (com.google.gson.d_2) SessionJsonSerializer.lazySerializer.getValue();
    }

    public static final com.google.gson.d_2 getSimGson() {
        SnapshotSerializer3 ignored = PingKpiSerializer.snapshotSerializer;
        return (com.google.gson.d_2) PingKpiSerializer.serializer.getValue();
    }

    public static final com.google.gson.d_2 getEventGson() {
        Type ignored = CellInfoSerializer3.type;
        return (com.google.gson.d_2) CellInfoSerializer3.gsonLazy.getValue();
    }

    public static final com.google.gson.d_2 getStateGson() {
        SnapshotSerializer3 ignored = TraceRouteEntityAdapter.snapshotSerializer;
        return (com.google.gson.d_2) TraceRouteEntityAdapter.gsonLazy.getValue();
    }

    /**
     * Here the field read first is the companion of SnapshotSerializer3, so initialization starts
     * from that class.
     */
    public static final com.google.gson.d_2 getCarrierGson() {
        SnapshotSerializerCompanion ignored = SnapshotSerializer3.COMPANION;
        return (com.google.gson.d_2) SnapshotSerializer3.lazyGson.getValue();
    }

    public static final com.google.gson.d_2 getDeviceGson() {
        LazyHolder ignored = SpeedTestResultAdapter.lazyGson;
        return (com.google.gson.d_2) SpeedTestResultAdapter.lazyGson.getValue();
    }

    public static final com.google.gson.d_2 getCellIdentityGson() {
        List ignored = CellIdentityAdapter2.items;
        return (com.google.gson.d_2) CellIdentityAdapter2.serializer.getValue();
    }

    public static final com.google.gson.d_2 getLocationGson() {
        LazyHolder ignored = KpiSettingsAdapter.gsonCache;
        return (com.google.gson.d_2) KpiSettingsAdapter.gsonCache.getValue();
    }

    public static final com.google.gson.d_2 getSpeedGson() {
        Type ignored = MediaConfigSerializer.type;
        return (com.google.gson.d_2) MediaConfigSerializer.lazyGson.getValue();
    }

    public static final com.google.gson.d_2 getHostGson() {
        LazyHolder ignored = HostAdapter.gsonLazy;
        return (com.google.gson.d_2) HostAdapter.gsonLazy.getValue();
    }

        @Override
        public void onError(Throwable th) {
            int i = this.apiLevel;
            switch (i) {
                case 26:
                    th.getClass();
                    return;
                case 27:
                    th.getClass();
                    return;
                case 28:
                    th.getClass();
                    return;
                default:
                    th.getClass();
                    return;
            }
        }

    /**
     * Fixed answers: carrier "Unknown", empty network type, never connected, never active.
     */
    @Override
    public String getCarrierName() {
        return "Unknown";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

        @Override
        public void onTick(long timeMillis) {
            int i = this.apiLevel;
        }

        private final void onTickStart(long j) {}

        private final void onTickStop(long j) {}

        private final void onTimerStart(long j) {}

        private final void onTimerStop(long j) {}

    /**
     * Always null, so callers must handle a missing SSID.
     */
    @Override
    public String getSsid() {
        return null;
    }
}
