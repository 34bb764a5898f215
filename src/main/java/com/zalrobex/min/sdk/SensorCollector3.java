package com.zalrobex.min.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import app.datetime.ZonedMoment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;

/**
 * While active, holds one registered listener per configured sensor type along with the config and
 * event listeners. onDeactivate undoes each registration made in onActivate.
 */
public final class SensorCollector3 extends ActiveStateTask {
    public final RemoteConfigManager store;
    public final Lazy sensorManagerLazy;
    public final Lazy listenersLazy;
    public final Lazy sinkLazy;
    public final EnumMap sensorsByType;
    public ZonedMoment currentBuffer;
    public ZonedMoment dataBuffer;
    public SampleSettings sensorConfig;
    public final ArrayList callbacks;
    public final Lazy eventHandlerLazy;
    public final ArrayList pendingEvents;
    public final Lazy busLazy;
    public final Lazy receiverLazy;
    public long periodNanos;
    public long baseTimestamp;

    public SensorCollector3(Context context) {
        this.store = TelephonyUtils.getCellRepository(context).getRemoteConfigManager();
        this.sensorManagerLazy = kotlin.LazyKt.lazy(new ServiceLocator2(context, 16));
        this.listenersLazy = kotlin.LazyKt.lazy(new ObjectFactory2(5));
        this.sinkLazy = kotlin.LazyKt.lazy(new SensorFactory(this, 0));
        this.sensorsByType = new EnumMap(SensorType.class);
        this.currentBuffer = new ZonedMoment(true);
        this.dataBuffer = this.currentBuffer;
        this.sensorConfig = AccelerationSettings.INSTANCE;
        this.callbacks = new ArrayList();
        this.eventHandlerLazy = kotlin.LazyKt.lazy(new SensorFactory(this, 1));
        this.pendingEvents = new ArrayList();
        this.busLazy = kotlin.LazyKt.lazy(new ServiceLocator2(context, 17));
        this.receiverLazy = kotlin.LazyKt.lazy(new SensorFactory(this, 2));
    }

    @Override
    public final void onDeactivate() {
        this.sensorsByType.clear();
        this.currentBuffer = new ZonedMoment(true);
        this.dataBuffer = this.currentBuffer;
        this.callbacks.clear();
        this.pendingEvents.clear();
        StartupState.INSTANCE.register((ServicePlacementEx8) this.eventHandlerLazy.getValue());
        ServiceMarker serviceMarker = (ServiceMarker) this.busLazy.getValue();
        ServicePlacementEx8 servicePlacementEx8 = (ServicePlacementEx8) this.receiverLazy.getValue();
        ((ListeningSource) serviceMarker).unregister(servicePlacementEx8);
        // Listeners must be unregistered before the map is cleared, or they stay registered with
        // no reference left to remove them.
        for (SensorEventListener sensorEventListener : (Collection<SensorEventListener>) ((Map) this.listenersLazy.getValue()).values()) {
            ((SensorManager) this.sensorManagerLazy.getValue()).unregisterListener(sensorEventListener);
        }
        ((Map) this.listenersLazy.getValue()).clear();
        // Elapsed-realtime milliseconds times 1,000,000 gives nanoseconds.
        this.baseTimestamp = SystemClock.elapsedRealtime() * 1000000;
        CancellableTask sinkTask = (CancellableTask) this.sinkLazy.getValue();
        this.store.unregisterListener(sinkTask);
    }

    @Override
    public final void onActivate() {
        RemoteConfigManager store = this.store;
        SampleSettings amplitude = store.getSettings().getSensorSettings();
        this.currentBuffer = new ZonedMoment(true);
        this.sensorsByType.clear();
        this.callbacks.clear();
        this.pendingEvents.clear();
        ListeningSource startupSource = StartupState.INSTANCE;
        startupSource.getClass();
        this.callbacks.add(StartupState.DEFAULT);
        startupSource.register((ServicePlacementEx8) this.eventHandlerLazy.getValue());
        ServiceMarker serviceMarker = (ServiceMarker) this.busLazy.getValue();
        ServicePlacementEx8 servicePlacementEx8 = (ServicePlacementEx8) this.receiverLazy.getValue();
        ((ListeningSource) serviceMarker).register(servicePlacementEx8);
        ((Map) this.listenersLazy.getValue()).clear();
        this.sensorsByType.clear();
        // For each configured type, tries its sensors until one listener registers
        for (SensorType next : (List<SensorType>) amplitude.getItems()) {
            List<Sensor> sensorList = ((SensorManager) this.sensorManagerLazy.getValue()).getSensorList(next.getCode());
            for (Sensor sensor : sensorList) {
                // Each sensor tried resets the type's list. A type with no sensors gets no entry.
                this.sensorsByType.put(next, new ArrayList());
                // The third argument is 1 only while the listener map is empty, that is for the
                // first listener of this pass. A listener whose registration fails stays in the
                // map.
                SensorCollector2 listener = ((Map) this.listenersLazy.getValue()).isEmpty() ? new SensorCollector2(this, next, 1) : new SensorCollector2(this, next, 0);
                ((Map) this.listenersLazy.getValue()).put(next, listener);
                StringBuilder sb = new StringBuilder();
                sb.append("Registering sensor ");
                sb.append(next.getDisplayName());
                sb.append(" listener");
                // getCount is passed as the sampling period. The loop stops at the first sensor
                // that accepts the listener.
                if (((SensorManager) this.sensorManagerLazy.getValue()).registerListener(listener, sensor, amplitude.getCount())) {
                    break;
                }
            }
        }
        this.sensorConfig = amplitude;
        // The cast binds before the multiplication, so it runs in long and cannot overflow int. A
        // limit of 5 gives 5,000,000,000 ns.
        this.periodNanos = (long) amplitude.getLimit() * 1000000000;
        // Set one period past now. At 2,000 ms elapsed with a limit of 5 this is 7,000,000,000 ns.
        this.baseTimestamp = (SystemClock.elapsedRealtime() * 1000000) + this.periodNanos;
        store.registerListener((CancellableTask) this.sinkLazy.getValue());
    }
}
