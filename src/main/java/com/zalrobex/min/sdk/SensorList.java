/*
 * Holds a sampling window's start and end moments, a map and sample settings, and renders them as
 * a text summary.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.joda.time.format.DateTimeFormat;

public final class SensorList {
    public SensorListState pick4;
    public final ZonedMoment pick1;
    public final ZonedMoment pick2;
    public final HashMap pick3;
    public final SampleSettings pick;

    public SensorList(ZonedMoment zonedMoment, ZonedMoment zonedMoment2, HashMap hashMap, List list, SampleSettings sampleSettings, ArrayList arrayList) {
        this.pick1 = zonedMoment;
        this.pick2 = zonedMoment2;
        this.pick3 = hashMap;
        this.pick = sampleSettings;
    }

    @Override
    public String toString() {
        // Example: count 200 and limit 5 give "Delay: 200micro  and 5s window):", followed by From
        // and To lines printed as yyyy-MM-dd HH:mm:ss from the pick1 and pick2 millis.
        return "SensorList -> Delay: " + this.pick.getCount() + "micro  and " + this.pick.getLimit() + "s window):\n - From: " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(this.pick1.millis) + "\n - To: " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(this.pick2.millis) + "\n";
    }
}
