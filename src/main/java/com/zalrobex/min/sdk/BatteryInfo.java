package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class BatteryInfo implements NetworkSnapshot8 {

    // 0 when built from values, 1 when read from JSON (uses the default toString)
    public final int kind;
    public final float percentage;
    public final BatteryStatus status;
    public final int temperature;
    public final BatteryHealth health;
    public final ChargerType pluggedStatus;
    public final Double chargeRate;

    @Override
    public BatteryStatus getLocation() {
        return this.status;
    }

    @Override
    public float getSignalQuality() {
        return this.percentage;
    }

    /**
     * True only for CHARGING or FULL. Any other status, including null, gives false.
     */
    @Override
    public boolean isRoaming() {
        BatteryStatus currentStatus = this.getLocation();
        return currentStatus == BatteryStatus.CHARGING || currentStatus == BatteryStatus.FULL;
    }

    @Override
    public Double getDistance() {
        return this.chargeRate;
    }

    @Override
    public BatteryHealth getNetworkType() {
        return this.health;
    }

    @Override
    public int getCellCount() {
        return this.temperature;
    }

    /**
     * Returns this object converted to JSON by the shared converter, not an operator name.
     */
    @Override
    public String getOperatorName() {
        return ((JsonConverter) NetworkSnapshot8Companion.serializer.getValue()).toJson(this);
    }

    @Override
    public ChargerType getConnectionState() {
        return this.pluggedStatus;
    }

    @Override
    public String toString() {
        if (this.kind != 0) {
            return super.toString();
        }
        // When chargeRate is null the ternary yields null, so the text ends in "null".
        return "Battery: " + this.percentage + "% - " + this.status.getLabel() + " (" + this.temperature + ") [" + this.health.getLabel() + "] " + (this.chargeRate != null ?
                "Charge Rate: " + (Object)this.chargeRate : null);
    }

    public BatteryInfo(float percentage, BatteryStatus status, int temperature,
                       BatteryHealth health, ChargerType pluggedStatus, Double chargeRate) {
        this.kind = 0;
        this.percentage = percentage;
        this.status = status;
        this.temperature = temperature;
        this.health = health;
        this.pluggedStatus = pluggedStatus;
        this.chargeRate = chargeRate;
    }

    /**
     * Sets kind to 1, so toString falls back to the Object form.
     */
    public BatteryInfo(JsonObject json) {
        this.kind = 1;
        this.status = BatteryStatusCompanion.fromCode(json.get("status").getAsInt());
        this.temperature = json.get("temperatureRaw").getAsInt();
        this.percentage = json.get("percentage").getAsFloat();

        // The first enum whose code matches is used. An unknown code maps to
        // BATTERY_HEALTH_UNKNOWN.
        int healthCode = json.get("health").getAsInt();
        BatteryHealth matchedHealth = null;
        for (BatteryHealth candidate : BatteryHealth.values()) {
            if (candidate.getCode() == healthCode) {
                matchedHealth = candidate;
                break;
            }
        }
        this.health = matchedHealth == null ? BatteryHealth.BATTERY_HEALTH_UNKNOWN : matchedHealth;

        // Same lookup for the charger. An unknown code maps to ChargerType.UNKNOWN.
        int pluggedCode = json.get("pluggedStatus").getAsInt();
        ChargerType matchedCharger = null;
        for (ChargerType candidate : ChargerType.values()) {
            if (candidate.getCode() == pluggedCode) {
                matchedCharger = candidate;
                break;
            }
        }
        this.pluggedStatus = matchedCharger == null ? ChargerType.UNKNOWN : matchedCharger;

        JsonElement chargeRateJson = json.get("chargeRate");
        // "chargeRate" is optional. When it is absent the field stays null.
        this.chargeRate = chargeRateJson != null ? Double.valueOf(chargeRateJson.getAsDouble()) : null;
    }
}
