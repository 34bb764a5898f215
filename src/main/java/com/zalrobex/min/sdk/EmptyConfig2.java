/*
 * Shared, fixed NetworkScanSettings with no cells, channels or frequencies, a timestamp at millis
 * 0 and every flag off, for use where settings are required but none exist.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.datetime.ZonedMoment;

public final class EmptyConfig2 implements NetworkScanSettings {
    public static final EmptyConfig2 INSTANCE = new EmptyConfig2();

    @Override
    public List getCells() {
        return CollectionsKt.emptyList();
    }

    @Override
    public List getChannels() {
        return CollectionsKt.emptyList();
    }

    @Override
    public List getFrequencies() {
        return CollectionsKt.emptyList();
    }

    @Override
    public ZonedMoment getTimestamp() {
        // Builds a new ZonedMoment from millis 0 on each call instead of keeping one instance.
        return new ZonedMoment(Long.valueOf(0L), null, 2);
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
        // Limit 7 and priority 1 are constants and do not depend on any other value here.
        return 7;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
