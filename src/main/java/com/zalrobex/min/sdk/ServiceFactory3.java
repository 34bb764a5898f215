/*
 * Supplies objects on demand: each instance carries one code, and invoke builds a new object for
 * that code on every call. Because it is a Function0, it can serve as the initializer of a Kotlin
 * lazy value. Most results are Gson instances or JsonConverter wrappers around a settings or model
 * class; the rest are services, an entity and individual serializers or adapters. Most
 * Gson-building cases follow one pattern: start from MessageFormatter.newBuilder, register the
 * JsonTypeAdapter that ProviderRegistry3 finds for each listed class, and create the Gson.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

/**
 * Function0 whose invoke builds one object picked by the type code fixed at construction. Codes 0
 * to 28 each have a branch, and every other value, negatives included, falls to the default.
 */
public final class ServiceFactory3 implements Function0 {
    /**
     * Set once in the constructor; it selects the branch taken in invoke.
     */
    public final int type;

    public ServiceFactory3(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so callers wanting one shared instance must hold on to the
        // result.
        switch (this.type) {
            case 0:
                {
                    Lazy serializerState = VideoEntityJsonSerializer.helper;
                    Iterable classes = CollectionsKt.listOf(new Class[]{SdkSettings3.class, NetworkIdentity2.class});
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    // A listed class with no provider gets no adapter here, and the loop carries
                    // on with the remaining classes.
                    for (Class clazz : (Iterable<Class>) classes) {
                        JsonTypeAdapter r = ProviderRegistry3.findProvider(clazz);
                        if (r != null) {
                            MessageFormatter.register(clazz, "Registering serializer for: ", builder, clazz, r);
                        }
                    }
                    return builder.create();
                }
            case 1:
                // Codes 1, 7, 8, 9, 10, 13, 14, 16, 18, 19 and 24 each wrap a single class literal
                // in a new JsonConverter.
                return new JsonConverter(SerializableConfig.class);
            case 2:
                {
                    Thread.getDefaultUncaughtExceptionHandler();
                    Context context = SdkContextHolder.context;
                    // The handler is only constructed; nothing in this branch installs it as the
                    // thread's default handler.
                    return new CrashReportHandler();
                }
            case 3:
                return new ObjectConsumer(2);
            case 4:
                return new DefaultService();
            case 5:
                {
                    Lazy sensorTypeSerializer = SensorWaitJsonAdapter.sensorTypeSerializer;
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    // Codes 5 and 22 return a Gson with nothing registered beyond what newBuilder
                    // provides.
                    return builder.create();
                }
            case 6:
                {
                    Lazy sentinel = YoutubeEntitySerializer.sentinel;
                    Iterable classes = CollectionsKt.listOf(new Class[]{MeasurementParams.class, MeasurementData.class, NetworkIdentity2.class});
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    for (Class clazz2 : (Iterable<Class>) classes) {
                        JsonTypeAdapter r2 = ProviderRegistry3.findProvider(clazz2);
                        if (r2 != null) {
                            MessageFormatter.register(clazz2, "Registering serializer for: ", builder, clazz2, r2);
                        }
                    }
                    return builder.create();
                }
            case 7:
                return new JsonConverter(SerializableSettings.class);
            case 8:
                return new JsonConverter(ProfileSource.class);
            case 9:
                return new JsonConverter(ConfigurationSource.class);
            case 10:
                return new JsonConverter(NetworkInfo2.class);
            case 11:
                // Code 11 returns a fresh model entity rather than a serializer.
                return new GlobalThroughputEntity();
            case 12:
                {
                    Lazy cellInfoState = CellInfoSerializer2.cellInfoState;
                    Iterable classes = CollectionsKt.listOf(new Class[]{SnapshotBase.class, CellRecord.class});
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    for (Class clazz3 : (Iterable<Class>) classes) {
                        JsonTypeAdapter r3 = ProviderRegistry3.findProvider(clazz3);
                        if (r3 != null) {
                            MessageFormatter.register(clazz3, "Registering serializer for: ", builder, clazz3, r3);
                        }
                    }
                    return builder.create();
                }
            case 13:
                return new JsonConverter(app.notification.NotificationInfo.class);
            case 14:
                return new JsonConverter(ProfileSet.class);
            case 15:
                {
                    Lazy lazyAdapter = SensorEventAdapter.lazyAdapter;
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    // This is the only case that adds a fixed serializer to the shared base
                    // builder.
                    builder.registerTypeAdapter(SettingsModel.class, new SettingsModelSerializer());
                    return builder.create();
                }
            case 16:
                return new JsonConverter(SdkConfig.class);
            case 17:
                {
                    Lazy gsonLazy = ProfileSerializer.gsonLazy;
                    // Code 17 starts from a plain GsonBuilder, so nothing that
                    // MessageFormatter.newBuilder sets up applies. It handles exactly the two
                    // types that ProfileConfig decodes: Readiness and NetworkSnapshot6.
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Readiness.class, new ProfileSerializer.HistogramSerializer());
                    builder.registerTypeAdapter(NetworkSnapshot6.class, new ProfileSerializer.ThresholdSerializer());
                    return builder.create();
                }
            case 18:
                return new JsonConverter(UpnpDevice.class);
            case 19:
                return new JsonConverter(SerializableProfile.class);
            case 20:
                {
                    Lazy cachedSerializer = PingResultSerializer.cachedSerializer;
                    // Four classes are looked up here, including the CellSignal interface.
                    Iterable classes = CollectionsKt.listOf(new Class[]{PingResult.class, DoubleMetrics.class, SignalSample.class, CellSignal.class});
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    for (Class clazz4 : (Iterable<Class>) classes) {
                        JsonTypeAdapter r4 = ProviderRegistry3.findProvider(clazz4);
                        if (r4 != null) {
                            MessageFormatter.register(clazz4, "Registering serializer for: ", builder, clazz4, r4);
                        }
                    }
                    return builder.create();
                }
            case 21:
                {
                    Lazy gsonCache = KpiSettingsAdapter.gsonCache;
                    Iterable classes = CollectionsKt.listOf(new Class[]{NetworkSettings.class, CellSignal2.class});
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    for (Class clazz5 : (Iterable<Class>) classes) {
                        JsonTypeAdapter r5 = ProviderRegistry3.findProvider(clazz5);
                        if (r5 != null) {
                            MessageFormatter.register(clazz5, "Registering serializer for: ", builder, clazz5, r5);
                        }
                    }
                    return builder.create();
                }
            case 22:
                {
                    Type integerType = MediaConfigSerializer.integerType;
                    GsonBuilder builder = MessageFormatter.newBuilder();
                    return builder.create();
                }
            case 23:
                return new DefaultConfigProvider();
            case 24:
                return new JsonConverter(IntervalSettings.class);
            case 25:
                return new CredentialsSerializer();
            case 26:
                return new GsmCellSerializer();
            case 27:
                return new SignalJsonAdapter();
            case 28:
                return new RssiJsonAdapter();
            // A mistyped code such as 29 or -1 quietly yields a CellIdentityAdapter instead of an
            // error.
            default:
                return new CellIdentityAdapter();
        }
    }
}
