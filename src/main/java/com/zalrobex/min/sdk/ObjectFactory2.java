/*
 * Builds a new object on each invoke, chosen by the kind fixed at construction. The result can be
 * a Gson, a JsonConverter bound to one class, a serializer or adapter, an EnumMap keyed by
 * SensorType, or an AesEncryptor. Kinds 1, 3, 4 and 9 follow one pattern: start from
 * MessageFormatter.newBuilder(), ask ProviderRegistry3.findProvider for an adapter for each listed
 * class, pass the ones found to MessageFormatter.register, then create the Gson. Nothing is cached
 * here, so a caller that needs a shared instance must keep the returned one.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Iterator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ObjectFactory2 implements Function0 {

    /**
     * Kinds 0 through 28 each have their own case. Any other value, including a negative one,
     * falls through to the default DefaultAdapter.
     */
    public final int kind;

    public ObjectFactory2(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new SignalStrengthSerializer();
            case 1:
                SnapshotSerializer3 snapshotSerializer3 = SpeedTestEntityAdapter.serializerHelper;
                // The list order sets the order of registration. A class for which findProvider
                // returns null is skipped without error. If ContextInfo has no provider, for
                // example, the Gson still gets the other six adapters.
                Iterable types = CollectionsKt.listOf(new Class[]{SpeedTestSettings.class, SdkConfig.class, ContextInfo.class, ProviderInfo4.class, ItemsProvider.class, ProfileSource.class, NetworkIdentity2.class});
                GsonBuilder builder = MessageFormatter.newBuilder();
                Iterator it = types.iterator();
                while (it.hasNext()) {
                    Class cls = (Class) it.next();
                    JsonTypeAdapter adapter = ProviderRegistry3.findProvider(cls);
                    if (adapter != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", builder, cls, adapter);
                    }
                }
                // GsonBuilder.create takes a snapshot of the registrations made so far.
                // Registering on this builder afterwards would not change the Gson returned here.
                return builder.create();
            case 2:
                return new JsonConverter(NetworkStatus.class);
            case 3:
                Type type = SessionJsonSerializer.longType;
                // NetworkIdentity2 and SdkConstants3 appear in several of these lists. Each built
                // Gson gets its own registration for them.
                Iterable types2 = CollectionsKt.listOf(new Class[]{SdkConstants3.class, NetworkSnapshot6.class, NetworkMetrics.class});
                GsonBuilder builder2 = MessageFormatter.newBuilder();
                Iterator it2 = types2.iterator();
                while (it2.hasNext()) {
                    Class cls2 = (Class) it2.next();
                    JsonTypeAdapter adapter2 = ProviderRegistry3.findProvider(cls2);
                    if (adapter2 != null) {
                        MessageFormatter.register(cls2, "Registering serializer for: ", builder2, cls2, adapter2);
                    }
                }
                return builder2.create();
            case 4:
                SnapshotSerializer3 snapshotSerializer32 = PingKpiSerializer.sharedState;
                Iterable types3 = CollectionsKt.listOf(new Class[]{ProfileSource.class, WifiScanStats.class, SdkConstants3.class, ConnectionInfo7.class, NetworkIdentity2.class});
                GsonBuilder builder3 = MessageFormatter.newBuilder();
                Iterator it3 = types3.iterator();
                while (it3.hasNext()) {
                    Class cls3 = (Class) it3.next();
                    JsonTypeAdapter adapter3 = ProviderRegistry3.findProvider(cls3);
                    if (adapter3 != null) {
                        MessageFormatter.register(cls3, "Registering serializer for: ", builder3, cls3, adapter3);
                    }
                }
                return builder3.create();
            case 5:
                // Returns an empty EnumMap whose keys can only be SensorType constants. EnumMap
                // rejects null keys with a NullPointerException.
                return new EnumMap(SensorType.class);
            case 6:
                Type type2 = CellInfoSerializer3.integerType;
                GsonBuilder builder4 = MessageFormatter.newBuilder();
                // No adapters are registered for this kind. The Gson carries only what
                // MessageFormatter.newBuilder() configures.
                return builder4.create();
            case 7:
                return new JsonConverter(CellSnapshotSource.class);
            case 8:
                return new JsonConverter(SampleSettings.class);
            case 9:
                SnapshotSerializer3 snapshotSerializer33 = TraceRouteEntityAdapter.unknownSource;
                Iterable types4 = CollectionsKt.listOf(new Class[]{CellSignal2.class, ConfigurationSource.class, ProviderInfo.class, SampleStatistics.class, NetworkIdentity2.class});
                GsonBuilder builder5 = MessageFormatter.newBuilder();
                Iterator it4 = types4.iterator();
                while (it4.hasNext()) {
                    Class cls4 = (Class) it4.next();
                    JsonTypeAdapter adapter4 = ProviderRegistry3.findProvider(cls4);
                    if (adapter4 != null) {
                        MessageFormatter.register(cls4, "Registering serializer for: ", builder5, cls4, adapter4);
                    }
                }
                return builder5.create();
            case 10:
                return new JsonConverter(ConnectionSnapshot2.class);
            case 11:
                Lazy lazyHolder = SensorWindowSerializer.lazyInstance;
                // Uses a plain GsonBuilder instead of MessageFormatter.newBuilder(), so this Gson
                // has only Gson's own defaults.
                GsonBuilder builder6 = new GsonBuilder();
                return builder6.create();
            case 12:
                return new JsonConverter(Defaults.class);
            case 13:
                // A new AesEncryptor is returned on every call, with no state shared between
                // calls.
                return new AesEncryptor();
            case 14:
                return new JsonConverter(NetworkScanSettings.class);
            case 15:
                return new PingResultSerializer();
            case 16:
                return new WebPageJsonAdapter();
            case 17:
                return new PingResultJsonAdapter();
            case 18:
                return new SnapshotJsonAdapter();
            case 19:
                return new WaitTimeAdapter();
            case 20:
                return new UrlConfigAdapter();
            case 21:
                return new SignalRangesSerializer();
            case 22:
                return new CallSerializer();
            case 23:
                return new TrafficSnapshotAdapter();
            case 24:
                return new SpeedTestJsonAdapter();
            case 25:
                return new SpeedTestResultJsonAdapter();
            case 26:
                return new HistogramSerializer();
            case 27:
                return new SnapshotAdapter();
            case 28:
                return new TrafficSessionSerializer();
            default:
                // Reached for any kind outside 0–28.
                return new DefaultAdapter();
        }
    }
}
