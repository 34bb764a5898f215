/*
 * Converts Wi-Fi scan reports to and from Gson JSON. serialize writes the local timestamp and
 * zone, the scan list, the optional Wi-Fi data and location, the mobility status name and the
 * total count. Each adapter instance builds its Gson lazily from the factory on first use.
 * deserialize passes the object and that same Gson to ScanSnapshot.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class WifiScanReportAdapter implements GsonTypeAdapter {

    public final Lazy lazyGson;

    public WifiScanReportAdapter() {
        ComponentFactory3 componentFactory = new ComponentFactory3(21);
        this.lazyGson = kotlin.LazyKt.lazy(componentFactory);
    }

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        CellSnapshotSource wifiScanResult = (CellSnapshotSource) o;
        // Unlike the other adapters here, a null report yields an empty object instead of null.
        JsonObject jsonObject = new JsonObject();
        if (wifiScanResult != null) {
            // The date is converted to local time first, so the timestamp and timezone fields both
            // describe that converted moment.
            ZonedMoment dateTime = wifiScanResult.getDate().toLocal();
            jsonObject.addProperty("timestamp", dateTime.millis);
            jsonObject.addProperty("timezone", dateTime.zoneName);
            jsonObject.add("wifiScanList", ((Gson) this.lazyGson.getValue()).toJsonTree(wifiScanResult.getScanList(), TypeToken.get(TimedDataInfo.class).getType()));
            ConnectionInfo7 wifiInfo = wifiScanResult.getWifiInfo();
            // The wifiData and location keys are omitted when their values are null.
            if (wifiInfo != null) {
                jsonObject.add("wifiData", ((Gson) this.lazyGson.getValue()).toJsonTree(wifiInfo, ConnectionInfo7.class));
            }
            LocationSnapshot location = wifiScanResult.getLocation();
            if (location != null) {
                jsonObject.add("location", ((Gson) this.lazyGson.getValue()).toJsonTree(location, LocationSnapshot.class));
            }
            jsonObject.addProperty("mobilityStatus", wifiScanResult.getMobilityStatus().getStatusName());
            jsonObject.addProperty("totalWifiCount", wifiScanResult.getCount());
        }
        return jsonObject;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Gson gson = (Gson) this.lazyGson.getValue();
        // A null element is handed to ScanSnapshot as is; an element that is not a JsonObject
        // fails the cast.
        return new ScanSnapshot((JsonObject) jsonElement, gson);
    }
}
