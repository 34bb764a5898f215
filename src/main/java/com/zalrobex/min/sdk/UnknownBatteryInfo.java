/*
 * Reports an all-unknown battery state through the NetworkSnapshot8 interface: unknown status,
 * health and charger, zero quality, null distance and a cell count of -1.
 */
package com.zalrobex.min.sdk;

public final class UnknownBatteryInfo implements NetworkSnapshot8 {
    public static final UnknownBatteryInfo instance = new UnknownBatteryInfo();

    public UnknownBatteryInfo() {
    }

    @Override
    public final BatteryStatus getLocation() {
        return BatteryStatus.UNKNOWN;
    }

    @Override
    public final float getSignalQuality() {
        return 0.0f;
    }

    @Override
    public final boolean isRoaming() {
        BatteryStatus location = getLocation();
        // Derived from getLocation; with the fixed UNKNOWN status this is always false.
        return location == BatteryStatus.CHARGING || location == BatteryStatus.FULL;
    }

    @Override
    public final Double getDistance() {
        return null;
    }

    @Override
    public final BatteryHealth getNetworkType() {
        return BatteryHealth.BATTERY_HEALTH_UNKNOWN;
    }

    @Override
    public final int getCellCount() {
        return -1;
    }

    @Override
    public final String getOperatorName() {
        NetworkSnapshot8.DEFAULT.getClass();
        // The operator name is this object's JSON text from the lazily built BatteryInfoSerializer
        // converter, created on first use.
        return ((JsonConverter) BatteryInfoSerializer.serializer.getValue()).toJson(this);
    }

    @Override
    public final ChargerType getConnectionState() {
        return ChargerType.UNKNOWN;
    }
}
