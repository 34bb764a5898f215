/*
 * Reads cell and geofence lists plus a ban time from a JSON object, falling back to an empty list
 * or to 5 when a key is missing.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * This class manages the configuration of geofences and cell identifiers.
 */
public final class GeofenceConfig implements EventSource {

    public final List<CellConfig> cells;
    public final List<CellConfig> geofences;
    public final int banMinutes;

    public GeofenceConfig(JsonObject rootGson) {

        // 1. Cell list
        List broadCellList = CollectionsKt.emptyList();
        JsonElement cellElement = rootGson.get("cellList");
        if (cellElement != null) {
            JsonArray cellArray = cellElement.getAsJsonArray();
            List parsedList = (List) CellGeofenceJsonAdapter.gson.fromJson(cellArray, CellGeofenceJsonAdapter.cellListType);
            // Gson may return null for the array; the empty default then stands.
            if (parsedList != null) {
                broadCellList = parsedList;
            }
        }
        this.cells = broadCellList;

        // 2. Ban time
        int banTime = 5;
        JsonElement banElement = rootGson.get("geofenceBanTime");
        if (banElement != null) {
            banTime = banElement.getAsInt();
        }
        this.banMinutes = banTime;

        // 3. Geofence list
        List fencePoints = CollectionsKt.emptyList();
        JsonElement fenceElement = rootGson.get("geofenceList");
        if (fenceElement != null) {
            JsonArray fenceArray = fenceElement.getAsJsonArray();
            List parsedFences = (List) CellGeofenceJsonAdapter.gson.fromJson(fenceArray, CellGeofenceJsonAdapter.geofenceListType);
            if (parsedFences != null) {
                fencePoints = parsedFences;
            }
        }
        this.geofences = fencePoints;
    }

    public List getEntries() {
        return this.cells;
    }

    public List getKeys() {
        return this.geofences;
    }

    /**
     * Returns the ban time, not a list length: 5 for {} or 10 for {"geofenceBanTime":10}.
     */
    public int size() {
        return this.banMinutes;
    }
}
