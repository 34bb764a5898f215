/*
 * Two roles share this class. Its static getters each return a Gson owned by a separate serializer
 * holder: each reads one static field of that holder into an ignored local, then returns the
 * holder's Lazy value cast to Gson, so the Gson is created on first request and reused afterwards.
 * Its instance methods implement TogglingSource, DeviceIdentity and ChangeListener2 with fixed
 * answers (unknown carrier, empty network type, not connected, not active, no SSID) and keep only
 * the apiLevel given at construction.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import kotlin.Lazy;

public final class JsonSerializerFactory implements TogglingSource, DeviceIdentity, ChangeListener2 {

    public final int apiLevel;

    /**
     * Read only by onError and onTick; none of the fixed getters use it.
     */
    public JsonSerializerFactory(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public static final Gson getWifiGson() {
        // Reading a static field first makes the JVM initialize WifiSerializer before its Lazy is
        // touched; the local itself is never used. The other getters follow the same pattern with
        // their own holders.
        SnapshotSerializer3 ignored = WifiSerializer.snapshotSerializer;
        // Kotlin's lazy runs its initializer once and returns the cached Gson on later calls.
        return (Gson) WifiSerializer.gsonLazy.getValue();
    }

    public static final Gson getNetworkGson() {
        Type ignored = TrafficSessionSerializer.type;
        return (Gson) TrafficSessionSerializer.statsSerializer.getValue();
    }

    public static final Gson getSettingsGson() {
        Lazy ignored = SettingsSerializer.gsonLazy;
        return (Gson) SettingsSerializer.gsonLazy.getValue();
    }

    public static final Gson getAppGson() {
        Lazy ignored = SensorEventJsonAdapter.lazyHolder;
        return (Gson) SensorEventJsonAdapter.lazyHolder.getValue();
    }

    public static final Gson getAddressGson() {
        Type ignored = UrlConfigAdapter.type;
        return (Gson) UrlConfigAdapter.serializerLazy.getValue();
    }

    public static final Gson getUsageGson() {
        SnapshotSerializer3 ignored = SpeedTestEntityAdapter.snapshotSerializer;
        return (Gson) SpeedTestEntityAdapter.lazyAdapter.getValue();
    }

    public static final Gson getCellGson() {
        Type ignored = SessionJsonSerializer.type;
        return (Gson) SessionJsonSerializer.lazySerializer.getValue();
    }

    public static final Gson getSimGson() {
        SnapshotSerializer3 ignored = PingKpiSerializer.snapshotSerializer;
        return (Gson) PingKpiSerializer.serializer.getValue();
    }

    public static final Gson getEventGson() {
        Type ignored = CellInfoSerializer3.type;
        return (Gson) CellInfoSerializer3.gsonLazy.getValue();
    }

    public static final Gson getStateGson() {
        SnapshotSerializer3 ignored = TraceRouteEntityAdapter.snapshotSerializer;
        return (Gson) TraceRouteEntityAdapter.gsonLazy.getValue();
    }

    public static final Gson getCarrierGson() {
        SnapshotSerializerCompanion ignored = SnapshotSerializer3.COMPANION;
        return (Gson) SnapshotSerializer3.lazyGson.getValue();
    }

    public static final Gson getDeviceGson() {
        Lazy ignored = SpeedTestResultAdapter.lazyGson;
        return (Gson) SpeedTestResultAdapter.lazyGson.getValue();
    }

    public static final Gson getCellIdentityGson() {
        List ignored = CellIdentityAdapter2.items;
        return (Gson) CellIdentityAdapter2.serializer.getValue();
    }

    public static final Gson getLocationGson() {
        Lazy ignored = KpiSettingsAdapter.gsonCache;
        return (Gson) KpiSettingsAdapter.gsonCache.getValue();
    }

    public static final Gson getSpeedGson() {
        Type ignored = MediaConfigSerializer.type;
        return (Gson) MediaConfigSerializer.lazyGson.getValue();
    }

    public static final Gson getHostGson() {
        Lazy ignored = HostAdapter.gsonLazy;
        return (Gson) HostAdapter.gsonLazy.getValue();
    }

        @Override
        public void onError(Throwable th) {
            // Every branch does the same thing: it dereferences th, so a null throwable throws
            // NullPointerException and any other returns with no effect, whatever apiLevel is.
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
     * Fixed answers that depend on neither apiLevel nor any device state.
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
            // Reads apiLevel but does nothing with it or with timeMillis.
            int i = this.apiLevel;
        }

        private final void onTickStart(long j) {}

        private final void onTickStop(long j) {}

        private final void onTimerStart(long j) {}

        private final void onTimerStop(long j) {}

    @Override
    public String getSsid() {
        return null;
    }
}
