/*
 * Adapts a SessionBuilder to ProfileSource by reading its fields on each call. A schedule is built
 * only when the builder has both a state and a clock. The ScheduleInfo part comes from a Lazy over
 * a DispatchingProvider, created on the first schedule built and reused after.
 */
package com.zalrobex.min.sdk;



import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class DeviceInfoProxy implements ProfileSource {

    public final SessionBuilder info;

    public final Lazy scheduleInfo;

    public DeviceInfoProxy(SessionBuilder deviceInfo) {
        this.info = deviceInfo;
        this.scheduleInfo = kotlin.LazyKt.lazy(new DispatchingProvider(this, 11));
    }

    @Override
    public IntegerState getCellInfo() {
        return this.info.network;
    }

    @Override
    public String getMessage() {
        return this.info.name;
    }

    @Override
    public CellSignal getPolicy() {
        // The first item, or null when the item list is empty.
        return (CellSignal) CollectionsKt.firstOrNull(this.info.items);
    }

    @Override
    public long getDurationMillis() {
        return this.info.startTime;
    }

    @Override
    public List getEntries() {
        return this.info.items;
    }

    @Override
    public ProfileSchedule getSchedule() {
        PingResult state = this.info.state;
        SampleStats clock = this.info.clock;
        // With either part missing there is no schedule, and the lazy ScheduleInfo is not touched.
        if (state == null || clock == null) {
            return null;
        }
        return new ProfileSchedule(state, clock, (ScheduleInfo) this.scheduleInfo.getValue());
    }

    @Override
    public int getCount() {
        return this.info.count;
    }

    @Override
    public String getSessionId() {
        // Returns this proxy serialized to JSON by the companion's shared converter.
        return ((JsonConverter) ProfileSourceCompanion.serializer.getValue()).toJson(this);
    }

    @Override
    public String getDeviceId() {
        return this.info.label;
    }

    @Override
    public String getLabel() {
        return this.info.tag;
    }
}
