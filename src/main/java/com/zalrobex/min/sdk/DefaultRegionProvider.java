/*
 * Fixed DisplayNameFormatter singleton. It reports unavailable and a ZonedMoment built from 0L,
 * and gives empty strings for name, description and display name, but "EU_WEST_1" as the short
 * name.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class DefaultRegionProvider implements DisplayNameFormatter {

    public static final DefaultRegionProvider INSTANCE = new DefaultRegionProvider();

    @Override
    public final boolean isAvailable() {
        return false;}

    @Override
    public final ZonedMoment getStatus() {
        return new ZonedMoment(Long.valueOf(0L), null, 2);}

    @Override
    public final String getName() {
        return "";}

    @Override
    public final String getDescription() {
        return "";}

    @Override
    public final String toDisplayName(DeviceInfo deviceInfo) {
        // getClass() rejects a null deviceInfo with NullPointerException, even though the result
        // ignores the device.
        deviceInfo.getClass();
        return "";}

    @Override
    public final String toShortName(DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        return "EU_WEST_1";
    }
}
