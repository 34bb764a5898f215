/*
 * Captures one Android SensorEvent as an immutable record. The event's boot-relative nanosecond
 * timestamp becomes wall-clock milliseconds. The record also copies the accuracy, wraps the sensor
 * and keeps the values array. Latency is how long after the event the record was built, never
 * negative.
 */
package com.zalrobex.min.sdk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.SystemClock;
import app.datetime.ZonedMoment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class SensorEventData implements ScanConfig2 {

    public final long latency;
    public final ZonedMoment timestamp;

    public final int accuracy;
    public final float[] values;
    public final SensorInfo sensor;

    public SensorEventData(SensorEvent event) {
        // Offset between wall clock and time since boot, used to convert the event timestamp
        long offset = new ZonedMoment(true).millis - SystemClock.elapsedRealtime();

        long nanos = event.timestamp;
        // Example: wall time 1,000,000 ms and elapsedRealtime 400,000 ms give offset 600,000; an
        // event at 350,000,000,000 ns becomes 350,000 + 600,000 = 950,000 ms. This holds only if
        // event.timestamp counts from the same base as elapsedRealtime.
        Long millis = nanos / 1000000 + offset;
        this.timestamp = new ZonedMoment(millis, null, 2);

        int accuracy = event.accuracy;
        this.accuracy = accuracy;

        Sensor eventSensor = event.sensor;
        // An event without a sensor throws NullPointerException here, so a record always has a
        // SensorInfo.
        this.sensor = new SensorInfo(Objects.requireNonNull(eventSensor));

        // The array reference is kept, not copied, so writes to the event's array after
        // construction show through getValues.
        this.values = event.values;

        long now = new ZonedMoment(true).millis - timestamp.millis;
        // Example: built at 950,040 ms for an event at 950,000 gives 40; a negative gap, such as
        // from clock skew, is clamped to 0.
        this.latency = Math.max(0, now);
    }

    @Override
    public List getValues() {
        float[] values = this.values;
        List result;
        // A new boxed list is built on every call: an empty list for no values, a single-element
        // list for one, otherwise an ArrayList in array order.
        if (values.length == 0) {
            result = CollectionsKt.emptyList();
        } else if (values.length != 1) {
            ArrayList list = new ArrayList(values.length);
            int length = values.length;

            for (int i = 0; i < length; ++i) {
                float value = values[i];
                list.add(value);
            }

            result = list;
        } else {
            result = CollectionsKt.listOf(values[0]);
        }

        return result;
    }

    @Override
    public ZonedMoment getDate() {
        return this.timestamp;
    }

    @Override
    public final int getAccuracy() {
        return this.accuracy;
    }

    @Override
    public final Sensor2 getSensor() {
        return this.sensor;
    }

    @Override
    public boolean isAvailable() {
        // Always true, since a record exists only when an event was received.
        return true;
    }

    @Override
    public final long getLatency() {
        return this.latency;
    }
}
