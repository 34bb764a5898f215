/*
 * Sensor listener that stores each reading in its owner's per-type lists and, when mode is not 0,
 * flushes those lists in time windows. On a flush it snapshots the lists into a SensorList
 * spanning the previous and new window moments, publishes it only if some type has readings, then
 * empties the lists and starts the next window. The owner's buffers, lists and deadline are shared
 * state this listener reads and rewrites.
 */
package com.zalrobex.min.sdk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import app.datetime.ZonedMoment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class SensorCollector2 implements SensorEventListener {
    public final int mode;
    public final SensorCollector3 collector;
    public final SensorType sensorType;
    
    public SensorCollector2(SensorCollector3 collector, SensorType type, int mode) {
        super();
        this.mode = mode;
        this.collector = collector;
        this.sensorType = type;
    }

    private final void handleAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private final void handleAccuracyUpdated(Sensor sensor, int accuracy) {
    }

    @Override  // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        int currentMode = this.mode;
    }

    @Override  // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent event) {
        // Mode 0 only records; any other value also checks the window deadline.
        switch(this.mode) {
            case 0: {
                if(event != null) {
                    // Readings for a type with no list in the owner's map are dropped.
                    List events = (List)this.collector.sensorsByType.get(this.sensorType);
                    if(events != null) {
                        // Values are cloned so stored samples keep their own copy of the event's
                        // array.
                        events.add(new SensorEvent3(event.accuracy, event.timestamp, ((float[])event.values.clone())));
                    }
                }
                return;
            }
            default: {
                if(event != null) {
                    SensorCollector3 owner = this.collector;
                    EnumMap sensorsByType = owner.sensorsByType;
                    List events = (List)sensorsByType.get(this.sensorType);
                    if(events != null) {
                        events.add(new SensorEvent3(event.accuracy, event.timestamp, ((float[])event.values.clone())));
                    }
                    long timestamp = event.timestamp;
                    // Event time and deadline are both in nanoseconds: the deadline is
                    // elapsed-realtime millis times 1,000,000 plus periodNanos, so 10,000 ms with
                    // periodNanos 5,000,000,000 gives 15,000,000,000.
                    if(timestamp > owner.baseTimestamp) {
                        ArrayList pendingEvents = owner.pendingEvents;
                        ArrayList callbacks = owner.callbacks;
                        // The deadline is reset before the snapshot, from the current clock rather
                        // than the event time.
                        owner.baseTimestamp = owner.periodNanos + SystemClock.elapsedRealtime() * 1000000L;
                        owner.currentBuffer = new ZonedMoment(true);
                        long previousMillis = owner.dataBuffer.millis;
                        SystemClock.elapsedRealtimeNanos();
                        ZonedMoment startDate = owner.dataBuffer;
                        ZonedMoment endDate = owner.currentBuffer;
                        HashMap eventsByType = new HashMap();
                        // Each list is copied so the clears below do not empty what was published.
                        for(Object entry: sensorsByType.entrySet()) {
                            eventsByType.put(((Map.Entry)entry).getKey(), CollectionsKt.toList((Iterable)((Map.Entry)entry).getValue()));
                        }
                        List callbackList = CollectionsKt.toList(callbacks);
                        SensorList sensorList = new SensorList(startDate, endDate, eventsByType, callbackList, owner.sensorConfig, pendingEvents);
                        LinkedHashMap nonEmptyEvents = new LinkedHashMap();
                        for(Object entry: eventsByType.entrySet()) {
                            if(!((Collection)((Map.Entry)entry).getValue()).isEmpty()) {
                                nonEmptyEvents.put(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
                            }
                        }
                        // A window with no readings of any type is not published, but the reset
                        // below still runs.
                        if(!nonEmptyEvents.isEmpty()) {
                            owner.publish(sensorList);
                        }
                        Iterator typeIterator = sensorsByType.keySet().iterator();
                        while(typeIterator.hasNext()) {
                            List typeEvents = (List)sensorsByType.get(((SensorType)typeIterator.next()));
                            if(typeEvents != null) {
                                typeEvents.clear();
                            }
                        }
                        callbacks.clear();
                        pendingEvents.clear();
                        // Callbacks restart holding only the default state for the next window.
                        callbacks.add(UninitializedState.DEFAULT_STATE);
                        // The new window starts where this one ended.
                        owner.dataBuffer = owner.currentBuffer;
                    }
                }
            }
        }
    }
}
