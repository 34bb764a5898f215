package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.lang.reflect.Type;

public final class WifiScanReportAdapter implements GsonTypeAdapter {

    public final un.q_2 lazyGson;

    public WifiScanReportAdapter() {
        ComponentFactory3 componentFactory = new ComponentFactory3(21);
        this.lazyGson = new un.q_2(componentFactory);
    }

    @Override
    public com.google.gson.h_2 a(Object o, Type type, ef.c0_2 jsonSerializationContext) {
        CellSnapshotSource wifiScanResult = (CellSnapshotSource) o;
        // Null input gives an empty JSON object rather than null, unlike the adapters that return
        // null.
        com.google.gson.k_2 jsonObject = new com.google.gson.k_2();
        if (wifiScanResult != null) {
            // The date is converted to local time before its millis and zone name are written.
            ZonedMoment dateTime = wifiScanResult.getDate().toLocal();
            jsonObject.r("timestamp", dateTime.millis);
            jsonObject.w("timezone", dateTime.zoneName);
            jsonObject.k("wifiScanList", ((com.google.gson.d_2) this.lazyGson.getValue()).m(wifiScanResult.getScanList(), li.a_2.a(TimedDataInfo.class).b));
            ConnectionInfo7 wifiInfo = wifiScanResult.getWifiInfo();
            // wifiData and location are written only when present. mobilityStatus has no null
            // check, so a null status throws here.
            if (wifiInfo != null) {
                jsonObject.k("wifiData", ((com.google.gson.d_2) this.lazyGson.getValue()).m(wifiInfo, ConnectionInfo7.class));
            }
            LocationSnapshot location = wifiScanResult.getLocation();
            if (location != null) {
                jsonObject.k("location", ((com.google.gson.d_2) this.lazyGson.getValue()).m(location, LocationSnapshot.class));
            }
            jsonObject.w("mobilityStatus", wifiScanResult.getMobilityStatus().getStatusName());
            jsonObject.r("totalWifiCount", wifiScanResult.getCount());
        }
        return jsonObject;
    }

    @Override
    public Object b(com.google.gson.h_2 jsonElement, Type type, ef.c0_2 jsonDeserializationContext) {
        com.google.gson.d_2 gson = (com.google.gson.d_2) this.lazyGson.getValue();
        // The Gson used for writing is also handed to ScanSnapshot.
        return new ScanSnapshot((com.google.gson.k_2) jsonElement, gson);
    }
}
