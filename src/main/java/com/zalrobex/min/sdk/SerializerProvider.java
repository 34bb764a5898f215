/*
 * Builds serializer-related objects on demand as a Kotlin Function0: the variant given at
 * construction picks which one invoke returns, a Gson, a JsonConverter bound to one class, a
 * SettingsHolder or a CellDataEntity. Most Gson variants list a few classes, ask ProviderRegistry3
 * for a JsonTypeAdapter for each and register those found on a builder through MessageFormatter;
 * two register adapters directly and two add none. Nothing is cached here, so each invoke builds a
 * fresh object, and since invoke returns Object the caller must cast according to the variant it
 * chose.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class SerializerProvider implements Function0 {

    /**
     * Fixed at construction, so a given instance returns the same kind of object on every invoke.
     */
    public final int variant;

    public SerializerProvider(int i) {
        this.variant = i;
    }

    @Override
    public Object invoke() {
        // Variants 0 to 28 map one-to-one onto the builders below; any other value, negative or
        // above 28, falls to the GeneralSettings converter, e.g. variant 40 gives a JsonConverter
        // for GeneralSettings.
        switch (this.variant) {
            case 0:
                return createCellIdentityGson();
            case 1:
                return createSpeedTestSettingsGson();
            case 2:
                return createUsageTimeConverter();
            case 3:
                return createRuntimeContextConverter();
            case 4:
                return createSizedConverter();
            case 5:
                return createNetworkSnapshotGson();
            case 6:
                return createNetworkIdentityConverter();
            case 7:
                return createSettingsHolder();
            case 8:
                return createWifiSnapshotGson();
            case 9:
                return createAccountPolicyConverter();
            case 10:
                return createBandwidthGson();
            case 11:
                return createSnapshotGson();
            case 12:
                return createProviderInfoConverter();
            case 13:
                return createConnectivityStateConverter();
            case 14:
                return createPingConfigGson();
            case 15:
                return createWebEntityGson();
            case 16:
                return createContextInfoConverter();
            case 17:
                return createConnectionSnapshotConverter();
            case 18:
                return createTrafficSessionGson();
            case 19:
                return createItemsProviderConverter();
            case 20:
                return createItemLimitsGson();
            case 21:
                return createProviderInfo4Converter();
            case 22:
                return createSdkEnvironmentConverter();
            case 23:
                return createLocationSnapshotConverter();
            case 24:
                return createSpeedTestSettingsConverter();
            case 25:
                return createSensorEventGson();
            case 26:
                return createConfigSettingsConverter();
            case 27:
                return createCellDataEntity();
            case 28:
                return createCellTypesGson();
            default:
                return createGeneralSettingsConverter();
        }
    }

    /**
     * Variant 0 starts from a plain GsonBuilder instead of MessageFormatter.newBuilder, and
     * explicitly allows NaN and infinite doubles, which a default Gson refuses to write.
     */
    public Gson createCellIdentityGson() {
        Iterable supportedClasses = CellIdentityAdapter.supportedClasses;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeSpecialFloatingPointValues();
        for (Class clazz : (Iterable<Class>) supportedClasses) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            // Lookups that return null are skipped without error, so that class gets no adapter
            // from this loop; the same rule holds in every lookup loop below.
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    public Gson createSpeedTestSettingsGson() {
        Lazy lazy = SpeedTestSettingsSerializer.gsonLazy;
        // Only these three classes are looked up; a new type handled by this Gson must be added
        // here and have a provider in ProviderRegistry3.
        Class<?>[] clsArr = {SpeedTestSettings.class, SdkConfig.class, Defaults.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        // Starts from MessageFormatter.newBuilder, so any base settings that builder applies are
        // shared with the other variants that use it.
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();

    }

    /**
     * Each converter variant wraps exactly one target class in a new JsonConverter; the class
     * passed is the only thing that differs between them.
     */
    public JsonConverter createUsageTimeConverter() {
        return new JsonConverter(UsageTimeSource.class);
    }

    public JsonConverter createRuntimeContextConverter() {
        return new JsonConverter(SdkRuntimeContext.class);
    }

    public JsonConverter createSizedConverter() {
        return new JsonConverter(Sized.class);
    }

    public Gson createNetworkSnapshotGson() {
        Lazy lazy = NetworkSnapshot6.adapterLazy;
        // NetworkSnapshot8 is also listed in variant 11, so both Gsons use whichever provider
        // ProviderRegistry3 returns for it.
        Class<?>[] clsArr = {PingStatsSummary.class, SnapshotSource.class, TimeWindow.class, NetworkSnapshot8.class, StatusFlags.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    public JsonConverter createNetworkIdentityConverter() {
        // NetworkIdentity2 also gets an adapter lookup in variant 15's Gson; this converter is a
        // separate path for the same type.
        return new JsonConverter(NetworkIdentity2.class);
    }

    /**
     * Not a serializer itself: returns a new SettingsHolder, so a caller using variant 7 must cast
     * to that type.
     */
    public SettingsHolder createSettingsHolder() {
        return new SettingsHolder();
    }

    public Gson createWifiSnapshotGson() {
        SyncTimestampSerializer syncTimestampSerializer = WifiSnapshotSerializer.START_KEY;
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        // Adapters are registered directly by exact type with no lookup, so none can be skipped;
        // as with any registerTypeAdapter call they apply only to these declared types, not
        // subclasses.
        gsonBuilder.registerTypeAdapter(ConnectionInfo7.class, new WifiSnapshotAdapter());
        gsonBuilder.registerTypeAdapter(TimedDataInfo.class, new TimedDataInfoAdapter());
        // LocationSnapshot also has its own JsonConverter in variant 23.
        gsonBuilder.registerTypeAdapter(LocationSnapshot.class, new LocationSnapshotAdapter());
        return gsonBuilder.create();

    }

    public JsonConverter createAccountPolicyConverter() {
        return new JsonConverter(AccountPolicy.class);
    }

    public Gson createBandwidthGson() {
        Type type = BandwidthJsonAdapter.integerType;
        // No adapters are registered, so this is MessageFormatter.newBuilder's base Gson as is.
        return MessageFormatter.newBuilder().create();
    }

    public Gson createSnapshotGson() {
        GsonSource fallbackState = SnapshotSerializer3.FALLBACK_STATE;
        // ConnectionSnapshot3 appears here and as variant 17's converter target; NetworkSnapshot8
        // is shared with variant 5.
        Class<?>[] clsArr = {SdkConstants3.class, ConnectionSnapshot3.class, NetworkSnapshot8.class, ScanConfig2.class, CellRecord.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    public JsonConverter createProviderInfoConverter() {
        return new JsonConverter(ProviderInfo2.class);
    }

    public JsonConverter createConnectivityStateConverter() {
        return new JsonConverter(ConnectivityState2.class);
    }

    public Gson createPingConfigGson() {
        Type type = PingConfigJsonAdapter.valueType;
        // Built with new Gson() rather than MessageFormatter.newBuilder, so this Gson carries only
        // Gson's default settings and no registered adapters.
        return new Gson();
    }

    public Gson createWebEntityGson() {
        GsonSource emptyPolicy = WebEntitySerializer.emptyPolicy;
        // Two classes only; NetworkIdentity2 here is the same type variant 6 wraps in a
        // JsonConverter.
        Class<?>[] clsArr = {WebResource.class, NetworkIdentity2.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    public JsonConverter createContextInfoConverter() {
        return new JsonConverter(ContextInfo.class);
    }

    public JsonConverter createConnectionSnapshotConverter() {
        return new JsonConverter(ConnectionSnapshot3.class);
    }

    public Gson createTrafficSessionGson() {
        Type type = TrafficSessionSerializer.longType;
        // SnapshotBase is also listed in variant 28's Gson along with the cell-type classes.
        Class<?>[] clsArr = {SnapshotBase.class, ThroughputSummary.class, SnapshotProgress.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    public JsonConverter createItemsProviderConverter() {
        return new JsonConverter(ItemsProvider.class);
    }

    public Gson createItemLimitsGson() {
        Lazy lazy = ItemLimitsSerializer.gsonLazy;
        // Only ItemLimits and NetworkStatus2 are looked up; any other type gets no adapter from
        // this loop.
        Class<?>[] clsArr = {ItemLimits.class, NetworkStatus2.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    public JsonConverter createProviderInfo4Converter() {
        return new JsonConverter(ProviderInfo4.class);
    }

    public JsonConverter createSdkEnvironmentConverter() {
        return new JsonConverter(SdkEnvironment.class);
    }

    public JsonConverter createLocationSnapshotConverter() {
        return new JsonConverter(LocationSnapshot.class);
    }

    /**
     * SpeedTestSettings is also looked up as one of variant 1's Gson classes.
     */
    public JsonConverter createSpeedTestSettingsConverter() {
        return new JsonConverter(SpeedTestSettings.class);
    }

    public Gson createSensorEventGson() {
        Lazy lazy = SensorEventJsonAdapter.INSTANCE;
        // Like variant 0, starts from a plain GsonBuilder, then registers two adapters directly;
        // the TimeSource adapter is a nested class of SensorEventJsonAdapter.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(TimeSource.class, new SensorEventJsonAdapter.WifiScanBanTimeJsonAdapter());
        gsonBuilder.registerTypeAdapter(ThroughputData.class, new SensorWaitJsonAdapter());
        return gsonBuilder.create();
    }

    public JsonConverter createConfigSettingsConverter() {
        return new JsonConverter(ConfigSettings.class);
    }

    public CellDataEntity createCellDataEntity() {
        // Returns a new CellDataEntity from its no-argument constructor rather than any
        // serializer.
        return new CellDataEntity();
    }

    public Gson createCellTypesGson() {
        // Takes two Class entries from each of the five cell types, NR, LTE, WCDMA, GSM and CDMA,
        // plus SnapshotBase, eleven classes in all; each cast fails with ClassCastException if
        // getClasses holds something other than a Class.
        Class<?>[] clsArr = {
                (Class) CellType.NR.getClasses().a, (Class) CellType.NR.getClasses().b,
                (Class) CellType.LTE.getClasses().a, (Class) CellType.LTE.getClasses().b,
                (Class) CellType.WCDMA.getClasses().a, (Class) CellType.WCDMA.getClasses().b,
                (Class) CellType.GSM.getClasses().a, (Class) CellType.GSM.getClasses().b,
                (Class) CellType.CDMA.getClasses().a, (Class) CellType.CDMA.getClasses().b,
                SnapshotBase.class};
        Iterable list = CollectionsKt.listOf(clsArr);
        GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
        for (Class clazz : (Iterable<Class>) list) {
            JsonTypeAdapter adapter = ProviderRegistry3.findProvider(clazz);
            if (adapter != null) {
                MessageFormatter.register(clazz, "Registering serializer for: ", gsonBuilder, clazz, adapter);
            }
        }
        return gsonBuilder.create();
    }

    /**
     * Reached through the default branch, so any unlisted variant number lands here.
     */
    public JsonConverter createGeneralSettingsConverter() {
        return new JsonConverter(GeneralSettings.class);
    }
}
