/*
 * A Function0 that constructs a fresh adapter or serializer object each time it is invoked. It
 * chooses among thirty classes by the integer kind fixed at construction. Kinds 0 to 28 each name
 * one class, and every other kind falls through to TraceJsonAdapter.
 */
package com.zalrobex.min.sdk;

import sensor.serialization.SensorEventSerializer;
import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
    /**
     * Selects the class to build. It never changes after construction, so one factory always
     * produces the same class.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new StatsJsonAdapter();
            case 1:
                return new LteSignalAdapter();
            case 2:
                return new SessionJsonAdapter();
            case 3:
                return new ProfileJsonAdapter();
            case 4:
                return new WifiSnapshotAdapter();
            case 5:
                return new WifiChannelSerializer();
            case 6:
                return new CellLocationAdapter();
            case 7:
                return new UsageJsonAdapter();
            case 8:
                return new DeviceInfoJsonAdapter();
            case 9:
                return new CellInfoJsonAdapter();
            case 10:
                return new SensorEventAdapter();
            case 11:
                return new ConfigJsonAdapter();
            case 12:
                return new SensorEventSerializer();
            case 13:
                return new SensorWindowSerializer();
            case 14:
                return new SensorWaitJsonAdapter();
            case 15:
                return new LocationSettingsSerializer2();
            case 16:
                return new EventJsonAdapter();
            case 17:
                return new SignalStrengthJsonAdapter();
            case 18:
                return new BandwidthJsonAdapter();
            case 19:
                return new LinkPropertiesAdapter();
            case 20:
                return new NetworkInfoAdapter();
            case 21:
                return new CellJsonAdapter();
            case 22:
                return new SimInfoJsonSerializer();
            case 23:
                return new NrStateSerializer();
            case 24:
                return new BatteryInfoAdapter();
            case 25:
                return new ImportanceSerializer();
            case 26:
                return new BatterySerializer();
            case 27:
                return new MemoryInfoAdapter();
            case 28:
                return new SignalSerializer();
            default:
                // Reached for any kind outside 0 to 28, including negative values. An unexpected
                // kind therefore yields a TraceJsonAdapter rather than an error.
                return new TraceJsonAdapter();
        }
    }
}
