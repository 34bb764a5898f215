/*
 * Function0 factory that creates one object chosen by the caseIndex given at construction.
 * Depending on the index, it returns JsonConverter instances bound to settings and snapshot
 * classes, Gson instances with type adapters registered, entity objects, a main-thread Handler, an
 * empty HashMap or a CPU core count. Most Gson cases share one pattern: collect classes, start
 * from MessageFormatter.newBuilder(), register each class for which ProviderRegistry3 finds an
 * adapter, then create the Gson. Case 8 builds from a plain GsonBuilder instead. Indexes not
 * listed, including negatives, return a new PingEntity.
 */
package com.zalrobex.min.sdk;

import android.os.Handler;
import android.os.Looper;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ServiceFactory implements Function0 {
    public final int caseIndex;

    public ServiceFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        int availableProcessors;
        GsonBuilder createGsonBuilder;
        Gson gson;
        SnapshotSerializer3 snapshotSerializer;
        switch (this.caseIndex) {
            case 0:
                return DefaultProvider.create();
            case 1:
                // Each converter is bound to the class it is given: SampleStatistics here, and
                // various settings or snapshot classes in the cases below.
                return new JsonConverter(SampleStatistics.class);
            case 2: {
                // Uses the primary class from the provider pair of each of five cell types, in the
                // order NR, LTE, WCDMA, GSM, CDMA.
                Iterable classes = kotlin.collections.ArraysKt.asIterable(new Class[]{(Class) CellType.NR.getProviderPair().primary, (Class) CellType.LTE.getProviderPair().primary, (Class) CellType.WCDMA.getProviderPair().primary, (Class) CellType.GSM.getProviderPair().primary, (Class) CellType.CDMA.getProviderPair().primary});
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    // A class without a registered provider is skipped, and Gson then falls back
                    // to its default handling for that class.
                    JsonTypeAdapter create = ProviderRegistry3.findProvider(cls);
                    if (create != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", createGsonBuilder, cls, create);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            case 3:
                return new JsonConverter(CellDataSettings.class);
            case 4:
                return new JsonConverter(ConnectionInfo7.class);
            case 5:
                return new JsonConverter(WifiDataSettings.class);
            case 6:
                return new JsonConverter(AppStatsSettings.class);
            case 7: {
                // Reading a static field makes the JVM initialize its owning class if it has not
                // been already; cases 8, 13, 14, 18, 27 and 28 do the same.
                snapshotSerializer = CellEventSerializer.emptyState;
                // Seven snapshot and settings classes share this one Gson, and a class missing
                // from the registry gets no custom adapter.
                Iterable asIterable = kotlin.collections.ArraysKt.asIterable(new Class[]{SnapshotBase.class, SdkConstants3.class, DeviceSettings.class, ConnectionInfo7.class, CellRecord.class, NetworkIdentity2.class, ScheduleConfig.class});
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls2 : (Iterable<Class>) asIterable) {
                    JsonTypeAdapter create2 = ProviderRegistry3.findProvider(cls2);
                    if (create2 != null) {
                        MessageFormatter.register(cls2, "Registering serializer for: ", createGsonBuilder, cls2, create2);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            case 8: {
                snapshotSerializer = CellEventSerializer.emptyState;
                // Starts from a plain GsonBuilder, not from MessageFormatter.newBuilder().
                // Only the CellInfoAdapter for SessionContext is registered.
                GsonBuilder shortTypeGson = new GsonBuilder();
                // registerTypeAdapter matches the exact type, so subclasses of SessionContext do
                // not use this adapter.
                shortTypeGson.registerTypeAdapter(SessionContext.class, new CellInfoAdapter(0));
                gson = shortTypeGson.create();
                return gson;
            }
            case 9:
                return new JsonConverter(LocationGroupSettings.class);
            case 10:
                return new JsonConverter(IndoorSettings.class);
            case 11:
                return CoverageState.values2();
            case 12:
                return new LocationCellEntity();
            case 13: {
                Lazy lazyGson = VideoInfoSerializer2.gson;
                Iterable classes = CollectionsKt.listOf(VideoInfo.class);
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter create = ProviderRegistry3.findProvider(cls);
                    if (create != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", createGsonBuilder, cls, create);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            case 14: {
                Lazy lazyAdapter = CellInfoJsonAdapter.lazyAdapter;
                // Ten slots hold the primary and the secondary class of each of the five cell
                // types, whereas case 2 registers only the primaries.
                Class[] cellClasses = new Class[10];
                CellType nr = CellType.NR;
                cellClasses[0] = (Class) nr.getProviderPair().primary;
                cellClasses[1] = (Class) nr.getProviderPair().secondary;
                CellType lte = CellType.LTE;
                cellClasses[2] = (Class) lte.getProviderPair().primary;
                cellClasses[3] = (Class) lte.getProviderPair().secondary;
                CellType wcdma = CellType.WCDMA;
                cellClasses[4] = (Class) wcdma.getProviderPair().primary;
                cellClasses[5] = (Class) wcdma.getProviderPair().secondary;
                CellType gsm = CellType.GSM;
                cellClasses[6] = (Class) gsm.getProviderPair().primary;
                cellClasses[7] = (Class) gsm.getProviderPair().secondary;
                CellType cdma = CellType.CDMA;
                cellClasses[8] = (Class) cdma.getProviderPair().primary;
                cellClasses[9] = (Class) cdma.getProviderPair().secondary;
                // Array order follows NR, LTE, WCDMA, GSM, CDMA, primary before secondary within
                // each type.
                Iterable classes = kotlin.collections.ArraysKt.asIterable(cellClasses);
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter create = ProviderRegistry3.findProvider(cls);
                    if (create != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", createGsonBuilder, cls, create);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            case 15:
                return new JsonConverter(NetworkDevicesSettings.class);
            case 16:
                return new JsonConverter(PingSettings.class);
            case 17:
                return new JsonConverter(ScanSettings.class);
            case 18: {
                Lazy gsonLazy = CallSerializer.gsonLazy;
                Iterable classes = CollectionsKt.listOf(SnapshotBase.class);
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter create = ProviderRegistry3.findProvider(cls);
                    if (create != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", createGsonBuilder, cls, create);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            case 19:
                return new JsonConverter(SpeedTestSettings.class);
            case 20:
                try {
                    // Counts the entries under the CPU sysfs directory that CpuDirFilter accepts.
                    // listFiles returns null when the directory cannot be read, and then the
                    // runtime's processor count is used.
                    File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter());
                    availableProcessors = listFiles != null ? listFiles.length : Runtime.getRuntime().availableProcessors();
                } catch (Exception e) {
                    // Any exception from the filesystem check also falls back to
                    // availableProcessors, so such an exception never escapes invoke.
                    availableProcessors = Runtime.getRuntime().availableProcessors();
                }
                return Integer.valueOf(availableProcessors);
            case 21:
                return new HashMap();
            case 22:
                return new JsonConverter(ConnectionInfo8.class);
            case 23:
                // Bound to the main looper, so posted work runs on the main thread whichever
                // thread calls invoke.
                return new Handler(Looper.getMainLooper());
            case 24:
                return new JsonConverter(ThroughputSettings.class);
            case 25:
                return new JsonConverter(TraceRouteSettings.class);
            case 26:
                return new JsonConverter(VideoSettings.class);
            case 27: {
                Lazy adapter = KpiSettingsAdapter2.adapter;
                // Two KPI settings classes share one Gson, each registered only when the registry
                // has an adapter for it.
                Iterable classes = kotlin.collections.ArraysKt.asIterable(new Class[]{KpiGeneralSettings.class, KpiSyncSettings.class});
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter create = ProviderRegistry3.findProvider(cls);
                    if (create != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", createGsonBuilder, cls, create);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            case 28: {
                Type coreType = CpuInfoSerializer.coreType;
                // Same single-class pattern as cases 13 and 18, applied to CpuInfo.
                Iterable classes = CollectionsKt.listOf(CpuInfo.class);
                createGsonBuilder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter create = ProviderRegistry3.findProvider(cls);
                    if (create != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", createGsonBuilder, cls, create);
                    }
                }
                gson = createGsonBuilder.create();
                return gson;
            }
            default:
                // Indexes 29 and above, and any negative index, each get a new PingEntity.
                return new PingEntity();
        }
    }
}
