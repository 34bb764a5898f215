/*
 * Stores the latest reading of each sensor in its SessionRegistry's shared entries map, keyed by
 * sensor name.
 */
package com.zalrobex.min.sdk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.HashMap;

public final class SensorEventRecorder implements SensorEventListener {
    public final SessionRegistry owner;

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public SensorEventRecorder(SessionRegistry sessionRegistry) {
        this.owner = sessionRegistry;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // A null event is dropped rather than stored.
        if (sensorEvent == null) {
            return;
        }
        // Entries are keyed by name, so a later event from any sensor with the same name replaces
        // the earlier entry.
        HashMap map = this.owner.entries;
        Sensor sensor = sensorEvent.sensor;
        String name = sensor.getName();
        map.put(name, new SensorEventData(sensorEvent));
    }
}
