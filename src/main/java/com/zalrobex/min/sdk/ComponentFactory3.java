package com.zalrobex.min.sdk;

/**
 * Builds a new serializer on every call. Any index outside 0-28 gives a DataBand for
 * DeviceSettings.
 */
public final class ComponentFactory3 implements jo.a_2 {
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
            // Of the ten listed types, only those for which SerializerRegistry.find returns
            // non-null reach the builder; the rest are skipped without notice. A type added to
            // this list therefore also needs a registry entry.
            case 17: {
                SerializerCompanion companion = SnapshotSerializerHolder.companion;
                Iterable iterable = vn.o_2.g(new Class[]{LocationSnapshot.class, SnapshotBase.class, ConnectionInfo7.class, NetworkStatus.class, ConnectivityState2.class,
                        DeviceSettings.class, SdkConfig2.class, ConnectionInfo8.class, ConnectionKeyBase.class, NetworkInfo2.class});
                com.google.gson.e_2 builder = v.b0_2.d();
                for (Class type : (Iterable<Class>) iterable) {
                    TypeSerializer serializer = SerializerRegistry.find(type);
                    if (serializer != null) {
                        v.b0_2.x(type, "Registering serializer for: ", builder, type, serializer);
                    }
                }
                return new com.google.gson.d_2(builder);
            }
            case 18: {
                un.q_2 lazySerializer = SimInfoSerializerHolder.serializer$delegate;
                // Same registry rule as case 17, applied to SimInfo and SimDetails only.
                Iterable iterable = vn.o_2.g(new Class[]{SimInfo.class, SimDetails.class});
                com.google.gson.e_2 builder = v.b0_2.d();
                for (Class type : (Iterable<Class>) iterable) {
                    TypeSerializer serializer = SerializerRegistry.find(type);
                    if (serializer != null) {
                        v.b0_2.x(type, "Registering serializer for: ", builder, type, serializer);
                    }
                }
                return new com.google.gson.d_2(builder);
            }
            case 19:
                return new DataBand(WebResource.class);
            case 20:
                return new DataBand(IpLocationInfo.class);
            // Produces the same three adapters as case 27.
            case 21: {
                com.google.gson.e_2 builder = v.b0_2.d();
                builder.e(ConnectionInfo7.class, new ConnectionInfoSerializer());
                builder.e(DataUsage.class, new DataUsageSerializer());
                builder.e(LocationSnapshot.class, new LocationSnapshotSerializer());
                return new com.google.gson.d_2(builder);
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
                com.google.gson.e_2 builder = v.b0_2.d();
                builder.e(ConnectionInfo7.class, new ConnectionInfoSerializer());
                builder.e(DataUsage.class, new DataUsageSerializer());
                builder.e(LocationSnapshot.class, new LocationSnapshotSerializer());
                return new com.google.gson.d_2(builder);
            }
            case 28: {
                un.q_2 lazySerializer = EventSerializerHolder.serializer$delegate;
                // Same registry rule as case 17, applied to EventRecord alone.
                Iterable iterable = vn.n_2.c(EventRecord.class);
                com.google.gson.e_2 builder = v.b0_2.d();
                for (Class type : (Iterable<Class>) iterable) {
                    TypeSerializer serializer = SerializerRegistry.find(type);
                    if (serializer != null) {
                        v.b0_2.x(type, "Registering serializer for: ", builder, type, serializer);
                    }
                }
                return new com.google.gson.d_2(builder);
            }
            default:
                return new DataBand(DeviceSettings.class);
        }
    }
}
