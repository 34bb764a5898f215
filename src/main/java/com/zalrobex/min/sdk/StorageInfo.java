/*
 * Holds total, free and available storage sizes, built either from three numbers or from a JSON
 * object whose missing keys read as 0. Only the form built from numbers prints a readable summary
 * in gigabytes; the JSON-built form uses Object's default toString.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class StorageInfo implements TimeWindow {
    // 0 when built from values, 1 when parsed from JSON
    public final int kind;
    public final long total;
    public final long free;
    public final long available;

    public StorageInfo(long total, long free, long available) {
        this.kind = 0;
        this.total = total;
        this.free = free;
        this.available = available;
    }

    public StorageInfo(JsonObject json) {
        this.kind = 1;
        JsonElement totalJson = json.get("total");
        // getAsLong on an explicit JSON null throws instead of falling back to 0.
        this.total = totalJson != null ? totalJson.getAsLong() : 0L;

        JsonElement freeJson = json.get("free");
        this.free = freeJson != null ? freeJson.getAsLong() : 0L;

        JsonElement availableJson = json.get("available");
        this.available = availableJson != null ? availableJson.getAsLong() : 0L;
    }

    @Override
    public long getAvailable() {
        return available;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public long getFree() {
        return free;
    }

    @Override
    public String toString() {
        if (kind != 0) {
            return super.toString();
        }
        // 1024^3 = 1073741824 fits in an int. Each division truncates, e.g. a total of 5000000000
        // shows as 4Gb, and any value under 1073741824 shows as 0Gb.
        long divider = 1024 * 1024 * 1024;
        StringBuilder sb = new StringBuilder("Storage:\n");
        sb.append(" - Total: ");
        sb.append(total / divider);
        sb.append("Gb\n");
        sb.append(" - Free: ");
        sb.append(free / divider);
        sb.append("Gb\n");
        sb.append(" - Available: ");
        sb.append(available / divider);
        sb.append("Gb");
        return sb.toString();
    }
}
