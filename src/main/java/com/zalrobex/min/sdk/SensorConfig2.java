package com.zalrobex.min.sdk;

import com.google.gson.f_2;
import com.google.gson.h_2;
import com.google.gson.k_2;

import java.util.ArrayList;
import java.util.List;

public final class SensorConfig2 implements ThroughputData {
    public final ArrayList sensorTypes;
    public final long waitTime;
    public final long lockTime;

    public SensorConfig2(k_2 json) {
        json.getClass();
        // All three keys are read without null checks, so a missing key fails construction.
        f_2 typeArray = json.x("sensorTypeList").g();
        ArrayList types = new ArrayList(vn.p_2.m(typeArray, 10));
        ArrayList elements = typeArray.a;
        int size = elements.size();
        for (int index = 0; index < size; index++) {
            h_2 element = (h_2) elements.get(index);
            // List order follows the JSON array.
            types.add(element.j());
        }
        this.sensorTypes = types;
        this.waitTime = json.x("waitTime").i();
        this.lockTime = json.x("lockTime").i();
    }

    @Override
    public final List getSamples() {
        return this.sensorTypes;
    }

    /**
     * getDownloadBytes returns waitTime and getUploadBytes returns lockTime.
     */
    @Override
    public final long getDownloadBytes() {
        return this.waitTime;
    }

    @Override
    public final long getUploadBytes() {
        return this.lockTime;
    }
}
