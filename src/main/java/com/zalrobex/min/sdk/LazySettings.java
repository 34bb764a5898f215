/*
 * Exposes a JsonObject as DeviceSettings by giving each value its own Lazy, which reads one field
 * through a FieldReader on first access and caches it. Nothing is parsed in the constructor, so a
 * bad or missing field only fails when its getter is first called. Getters cast the cached value
 * to the expected type; some require it to be non-null, and others pass null through.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;

public final class LazySettings implements DeviceSettings {
    public final Lazy timestampHolder;
    public final Lazy durationMillis;
    public final Lazy serviceInfo;
    public final Lazy timingInfo;
    public final Lazy throughput;
    public final Lazy cellConfig;
    public final Lazy powerState;
    public final Lazy enabledFlag;
    public final Lazy meteredFlag;
    public final Lazy statusInfo;
    public final Lazy primarySimFlag;
    public final Lazy dataInfo;

    public LazySettings(JsonObject json) {
        // Null check: a null object fails at construction, not on first read.
        json.getClass();
        // The int passed to FieldReader selects which value it produces; the fields are not
        // created in index order (meteredFlag uses 3, enabledFlag 13), so keep each field paired
        // with its index when editing.
        FieldReader reader = new FieldReader(json, 2);
        // kotlin.LazyKt.lazy initializes under synchronization, so a reader's result is computed
        // once and then reused, even across threads.
        this.timestampHolder = kotlin.LazyKt.lazy(reader);
        FieldReader reader2 = new FieldReader(json, 7);
        this.durationMillis = kotlin.LazyKt.lazy(reader2);
        FieldReader reader3 = new FieldReader(json, 8);
        this.serviceInfo = kotlin.LazyKt.lazy(reader3);
        FieldReader reader4 = new FieldReader(json, 9);
        this.timingInfo = kotlin.LazyKt.lazy(reader4);
        FieldReader reader5 = new FieldReader(json, 10);
        this.throughput = kotlin.LazyKt.lazy(reader5);
        FieldReader reader6 = new FieldReader(json, 11);
        this.cellConfig = kotlin.LazyKt.lazy(reader6);
        FieldReader reader7 = new FieldReader(json, 12);
        this.powerState = kotlin.LazyKt.lazy(reader7);
        FieldReader reader8 = new FieldReader(json, 13);
        this.enabledFlag = kotlin.LazyKt.lazy(reader8);
        FieldReader reader9 = new FieldReader(json, 3);
        this.meteredFlag = kotlin.LazyKt.lazy(reader9);
        FieldReader reader10 = new FieldReader(json, 4);
        this.statusInfo = kotlin.LazyKt.lazy(reader10);
        FieldReader reader11 = new FieldReader(json, 5);
        this.primarySimFlag = kotlin.LazyKt.lazy(reader11);
        FieldReader reader12 = new FieldReader(json, 6);
        this.dataInfo = kotlin.LazyKt.lazy(reader12);
    }

    @Override
    public final NetworkSnapshot8 getTelephony() {
        Object value = this.cellConfig.getValue();
        // Null check: these getters throw if the reader produced null, whereas getRadio,
        // getNetworkType and getLocation return null as is.
        value.getClass();
        return (NetworkSnapshot8) value;
    }

    @Override
    public final boolean isEnabled() {
        // Constant false; no field of the JSON is consulted.
        return false;
    }

    @Override
    public final long getTimeMillis() {
        // Unboxing: a null value throws NullPointerException, and a number of any type is
        // converted with longValue.
        return ((Number) this.durationMillis.getValue()).longValue();
    }

    @Override
    public final ScreenOrientation getRadio() {
        return (ScreenOrientation) this.statusInfo.getValue();
    }

    @Override
    public final PingStatsSummary getCpuInfo() {
        Object value = this.throughput.getValue();
        value.getClass();
        return (PingStatsSummary) value;
    }

    @Override
    public final OptimizationState getNetworkType() {
        return (OptimizationState) this.dataInfo.getValue();
    }

    @Override
    public final boolean isRoaming() {
        // isRoaming reads enabledFlag, isConnected reads meteredFlag and isScreenOn reads
        // primarySimFlag; getter and field names don't line up, so follow these pairings.
        return ((Boolean) this.enabledFlag.getValue()).booleanValue();
    }

    @Override
    public final SnapshotSource getCellInfo() {
        Object value = this.serviceInfo.getValue();
        value.getClass();
        return (SnapshotSource) value;
    }

    @Override
    public final String getName() {
        DeviceSettings.DEFAULT.getClass();
        // Serializes this object through the shared JsonConverter held by
        // ServiceLocator.sharedLazy rather than returning a stored name.
        return ((JsonConverter) ServiceLocator.sharedLazy.getValue()).toJson(this);
    }

    @Override
    public final boolean isConnected() {
        return ((Boolean) this.meteredFlag.getValue()).booleanValue();
    }

    @Override
    public final StatusFlags getLocation2() {
        Object value = this.powerState.getValue();
        value.getClass();
        return (StatusFlags) value;
    }

    @Override
    public final TimeWindow getSimInfo() {
        Object value = this.timingInfo.getValue();
        value.getClass();
        return (TimeWindow) value;
    }

    @Override
    public final ZonedMoment getLocation() {
        return (ZonedMoment) this.timestampHolder.getValue();
    }

    @Override
    public final boolean isScreenOn() {
        return ((Boolean) this.primarySimFlag.getValue()).booleanValue();
    }
}
