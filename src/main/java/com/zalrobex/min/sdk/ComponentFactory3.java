/*
 * Builds one serialization object, chosen by the index fixed at construction, so one class can
 * serve as the initializer for many lazy values, as ReadingSerializerHolder does with index 19.
 * Indexes 0 to 16 build a new serializer object. Indexes 19, 20 and 22 to 26 wrap a model class in
 * a DataBand. Indexes 17, 18, 21, 27 and 28 assemble a Gson from MessageFormatter.newBuilder().
 * Any other index, negative ones included, falls to the default DataBand for DeviceSettings. Each
 * call to invoke builds a new object, so keeping one result is up to the caller, such as a Lazy.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ComponentFactory3 implements Function0 {
    /**
     * The selector is read on every invoke and is final, so one instance always produces the same
     * kind of object.
     */
    public final int index;
    public ComponentFactory3(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new CellSignalSerializer();
            case 1:
                return new WifiInfoSerializer();
            case 2:
                return new BatterySerializer();
            case 3:
                return new ScreenSerializer();
            case 4:
                return new ProcessSerializer();
            case 5:
                return new ThroughputSerializer();
            case 6:
                return new PingSerializer();
            case 7:
                return new MobilitySerializer();
            case 8:
                return new CallSerializer();
            case 9:
                return new AppUsageSerializer();
            case 10:
                return new TracerouteSerializer();
            case 11:
                return new f30.b_2();
            case 12:
                return new AlarmSerializer();
            case 13:
                return new IndoorSerializer();
            case 14:
                return new SimSerializer();
            case 15:
                return new ScanSerializer();
            case 16:
                return new GeoSerializer();
            case 17: {
                SerializerCompanion companion = SnapshotSerializerHolder.companion;
                // Only classes in this list get adapters. A model type that must go through this
                // Gson has to be added here.
                Iterable iterable = CollectionsKt.listOf(new Class[]{LocationSnapshot.class, SnapshotBase.class, ConnectionInfo7.class, NetworkStatus.class, ConnectivityState2.class,
                        DeviceSettings.class, SdkConfig2.class, ConnectionInfo8.class, ConnectionKeyBase.class, NetworkInfo2.class});
                GsonBuilder builder = MessageFormatter.newBuilder();
                for (Class type : (Iterable<Class>) iterable) {
                    // A class with no serializer in the registry is skipped rather than failing,
                    // so the resulting Gson keeps whatever handling the builder already had for
                    // that type.
                    TypeSerializer serializer = SerializerRegistry.find(type);
                    if (serializer != null) {
                        MessageFormatter.register(type, "Registering serializer for: ", builder, type, serializer);
                    }
                }
                // create() turns the builder into the returned Gson, and later changes to the
                // builder do not affect it.
                return builder.create();
            }
            case 18: {
                Lazy lazySerializer = SimInfoSerializerHolder.serializer$delegate;
                // This is the same registration loop as index 17, limited to the two SIM model
                // classes.
                Iterable iterable = CollectionsKt.listOf(new Class[]{SimInfo.class, SimDetails.class});
                GsonBuilder builder = MessageFormatter.newBuilder();
                for (Class type : (Iterable<Class>) iterable) {
                    TypeSerializer serializer = SerializerRegistry.find(type);
                    if (serializer != null) {
                        MessageFormatter.register(type, "Registering serializer for: ", builder, type, serializer);
                    }
                }
                return builder.create();
            }
            case 19:
                return new DataBand(WebResource.class);
            case 20:
                return new DataBand(IpLocationInfo.class);
            case 21: {
                GsonBuilder builder = MessageFormatter.newBuilder();
                // Three fixed adapters are registered directly, with no registry lookup. Index 27
                // builds a Gson with the same three adapters.
                builder.registerTypeAdapter(ConnectionInfo7.class, new ConnectionInfoSerializer());
                builder.registerTypeAdapter(DataUsage.class, new DataUsageSerializer());
                builder.registerTypeAdapter(LocationSnapshot.class, new LocationSnapshotSerializer());
                return builder.create();
            }
            case 22:
                return new DataBand(ReportPayload.class);
            case 23:
                return new DataBand(ReportSettings.class);
            case 24:
                return new DataBand(ConnectionFlags.class);
            case 25:
                return new DataBand(Config.class);
            case 26:
                return new DataBand(CellRecord.class);
            case 27: {
                SerializerCompanion companion = CellSerializerHolder.companion;
                GsonBuilder builder = MessageFormatter.newBuilder();
                builder.registerTypeAdapter(ConnectionInfo7.class, new ConnectionInfoSerializer());
                builder.registerTypeAdapter(DataUsage.class, new DataUsageSerializer());
                builder.registerTypeAdapter(LocationSnapshot.class, new LocationSnapshotSerializer());
                return builder.create();
            }
            case 28: {
                Lazy lazySerializer = EventSerializerHolder.serializer$delegate;
                // A single-class list keeps the same loop shape as indexes 17 and 18.
                Iterable iterable = CollectionsKt.listOf(EventRecord.class);
                GsonBuilder builder = MessageFormatter.newBuilder();
                for (Class type : (Iterable<Class>) iterable) {
                    TypeSerializer serializer = SerializerRegistry.find(type);
                    if (serializer != null) {
                        MessageFormatter.register(type, "Registering serializer for: ", builder, type, serializer);
                    }
                }
                return builder.create();
            }
            // This branch is also reached by any index the switch does not name, so an unexpected
            // index yields this DataBand instead of an error.
            default:
                return new DataBand(DeviceSettings.class);
        }
    }
}
