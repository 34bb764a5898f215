package com.zalrobex.min.sdk;

import java.util.List;

/**
 * Disabled placeholder with no cells, channels or frequencies and a timestamp at epoch millis 0.
 */
public final class EmptyConfig2 implements NetworkScanSettings {
    public static final EmptyConfig2 INSTANCE = new EmptyConfig2();

    @Override
    public List getCells() {
        return vn.z_2.a;
    }

    @Override
    public List getChannels() {
        return vn.z_2.a;
    }

    @Override
    public List getFrequencies() {
        return vn.z_2.a;
    }

    @Override
    public app.datetime.ZonedMoment getTimestamp() {
        return new app.datetime.ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public boolean isBackground() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isRoaming() {
        return false;
    }

    @Override
    public int getLimit() {
        // Limit 7 and priority 1 are still reported, although the config is empty and disabled.
        return 7;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
