/*
 * A zero-argument supplier that builds one object chosen by classId each time invoke runs. The
 * choices include plain instances, ClassBinding wrappers around classes, Gson instances with
 * different adapter registrations, a bare JSON adapter, a random integer and fixed values. Most
 * cases create a new object on every call, but case 24 returns the shared LocationDefaults.DEFAULT
 * and case 8 returns null. Since classId is final, one instance always yields the same kind of
 * object.
 */
package com.zalrobex.min.sdk;

import bridge.BridgeHandle;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity;
import containers.MutableContainer;
import holders.ValueHolder;
import location.LocationDefaults;
import location.LocationSettings;
import random.RandomSource;
import app.location.request.LocationRequestJsonAdapter;
import sensor.serialization.SensorEventSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ServiceFactory5 implements Function0 {
    /**
     * Any int is accepted; an id outside 0 to 28 falls through to the default branch.
     */
    public final int classId;

    public ServiceFactory5(int classId) {
        this.classId = classId;
    }

    // The id picks which object this supplier creates
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new IndoorEntity();
            case 1:
                // Cases 1, 2, 4, 10, 11, 14, 16 and 17 each wrap a different class in a new
                // ClassBinding.
                return new ClassBinding(ConnectionState4.class);
            case 2:
                return new ClassBinding(SdkConstants3.class);
            case 3:
                return new NoOpController();
            case 4:
                return new ClassBinding(ListProvider.class);
            case 5: {
                Type type = UrlConfigSerialization.type;
                // This builder gets a UrlConfig adapter. Unlike most other cases, it starts from a
                // plain builder rather than MessageFormatter.newBuilder().
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(UrlConfig.class, new UrlConfigAdapter());
                return builder.create();
            }
            case 6:
                return new DefaultState();
            case 7: {
                Lazy lazyInstance = NetworkIdentitySerialization.lazyInstance;
                Iterable classes = CollectionsKt.listOf(NetworkIdentity.class);
                // Starts from MessageFormatter's builder and registers an adapter for each listed
                // class only when ProviderRegistry3 finds one. If none is found, the Gson has only
                // the builder's own setup.
                GsonBuilder builder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter adapter = ProviderRegistry3.findProvider(cls);
                    if (adapter != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", builder, cls, adapter);
                    }
                }
                return builder.create();
            }
            case 8:
                // Callers asking for id 8 receive null and must handle it.
                return null;
            case 9:
                return new ServiceLoader();
            case 10:
                return new ClassBinding(ConfigModel.class);
            case 11:
                return new ClassBinding(CellMetrics.class);
            case 12: {
                Lazy lazyInstance = LocationSnapshotSerialization.lazyInstance;
                // Returns the adapter object itself, not a Gson built around it.
                return new CellInfoJsonAdapter();
            }
            case 13: {
                Lazy lazyInstance = LocationSnapshotSerialization.lazyInstance;
                Iterable classes = CollectionsKt.listOf(LocationSnapshot.class);
                // The same lookup-and-register loop as case 7, here for LocationSnapshot.
                GsonBuilder builder = MessageFormatter.newBuilder();
                for (Class cls : (Iterable<Class>) classes) {
                    JsonTypeAdapter adapter = ProviderRegistry3.findProvider(cls);
                    if (adapter != null) {
                        MessageFormatter.register(cls, "Registering serializer for: ", builder, cls, adapter);
                    }
                }
                return builder.create();
            }
            case 14:
                return new ClassBinding(SettingsModel.class);
            case 15: {
                Type type = CellInfoSerialization.type;
                GsonBuilder builder = MessageFormatter.newBuilder();
                return builder.create();
            }
            case 16:
                return new ClassBinding(ProfileModel.class);
            case 17:
                return new ClassBinding(ScheduleConfig.class);
            case 18: {
                Type type = SignalRangesSerialization.type;
                // Cases 15 and 19 build from MessageFormatter.newBuilder with nothing added. This
                // case instead uses a plain GsonBuilder, so it lacks whatever MessageFormatter
                // configures.
                GsonBuilder builder = new GsonBuilder();
                return builder.create();
            }
            case 19: {
                Lazy lazyInstance = SensorEventSerializer.lazyInstance;
                GsonBuilder builder = MessageFormatter.newBuilder();
                return builder.create();
            }
            case 20: {
                GsonBuilder builder = MessageFormatter.newBuilder();
                // Gson's registerTypeAdapter matches the exact registered type. This adapter
                // applies where the declared type is LocationSettings, not automatically to its
                // implementing classes.
                builder.registerTypeAdapter(LocationSettings.class, new LocationRequestJsonAdapter());
                return builder.create();
            }
            case 21:
                return new BridgeHandle();
            case 22:
                RandomSource.Companion.getClass();
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647 (Integer.MAX_VALUE) without overflow.
                return RandomSource.generator.nextInt(2147418112) + 65536;
            case 23:
                // A fresh empty list on each call, so two callers never share one.
                return new ArrayList<>();
            case 24:
                // The same shared instance on every call.
                return LocationDefaults.DEFAULT;
            case 25:
                return new ValueHolder();
            case 26:
                return 33554432;
            // Ids 27, 28 and every id without its own case each produce a new MutableContainer.
            case 27:
                return new MutableContainer();
            case 28:
                return new MutableContainer();
            default:
                return new MutableContainer();
        }
    }
}
