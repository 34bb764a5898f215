/*
 * Builds an immutable battery reading from a Gson JsonObject, reading each value once in the
 * constructor. A missing numeric key leaves that field at 0. The status code goes through
 * BatteryStatusResolver.fromCode, and BatteryStatus.UNKNOWN is used when the key is absent or the
 * code has no match. A key holding JSON null is not treated as missing: Gson stores it as
 * JsonNull, and getAsInt then throws.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class BatteryInfo2 {
    public final int chargeCounter;
    public final int currentNow;
    public final int currentAverage;
    public final int capacity;
    public final long energyCounter;
    public final BatteryStatus batteryStatus;

    public BatteryInfo2(JsonObject json) {
        // Makes a null json fail here with a NullPointerException before any field is read.
        json.getClass();
        JsonElement chargeCounterElement = json.get("chargeCounter");
        this.chargeCounter = chargeCounterElement != null ? chargeCounterElement.getAsInt() : 0;
        JsonElement currentNowElement = json.get("currentNow");
        this.currentNow = currentNowElement != null ? currentNowElement.getAsInt() : 0;
        JsonElement currentAverageElement = json.get("currentAverage");
        this.currentAverage = currentAverageElement != null ? currentAverageElement.getAsInt() : 0;
        JsonElement capacityElement = json.get("capacity");
        this.capacity = capacityElement != null ? capacityElement.getAsInt() : 0;
        JsonElement energyCounterElement = json.get("energyCounter");
        // energyCounter is read as a long, unlike the four int fields, so values above
        // Integer.MAX_VALUE fit.
        this.energyCounter = energyCounterElement != null ? energyCounterElement.getAsLong() : 0L;
        JsonElement batteryStatusElement = json.get("batteryStatus");
        BatteryStatus status;
        if (batteryStatusElement != null) {
            int code = batteryStatusElement.getAsInt();
            status = BatteryStatusResolver.fromCode(code);
            // The resolver can return null for a code it does not know, for example a code outside
            // its table; that case is folded into UNKNOWN.
            if (status == null) {
                status = BatteryStatus.UNKNOWN;
            }
        } else {
            status = BatteryStatus.UNKNOWN;
        }
        this.batteryStatus = status;
    }
}
