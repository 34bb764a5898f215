/*
 * Lazily built log text for a sync decision: the five flags and the last sync date are captured at
 * construction, and the string is only assembled when invoke is called.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class SyncStatusMessage implements Function0 {

    public final boolean maxTimeReached;
    public final boolean minBanTimeReached;
    public final boolean sentToday;
    public final boolean validTimeWindow;
    public final boolean wifiConnected;
    public final ZonedMoment lastSyncDate;

    /**
     * Values are stored without checks; a null timeStamp prints as null, since string
     * concatenation converts it that way.
     */
    public SyncStatusMessage(boolean maxTimeReached, boolean minBanTimeReached, boolean sentToday, boolean validTimeWindow, boolean wifiConnected, ZonedMoment timeStamp) {
        this.maxTimeReached = maxTimeReached;
        this.minBanTimeReached = minBanTimeReached;
        this.sentToday = sentToday;
        this.validTimeWindow = validTimeWindow;
        this.wifiConnected = wifiConnected;
        this.lastSyncDate = timeStamp;
    }

    @Override
    public String invoke() {
        return "MaxTimeReached: " + this.maxTimeReached + ", minBanTimeReached: " + this.minBanTimeReached + ", sentToday: " + this.sentToday + ", validTimeWindow: " + this.validTimeWindow + ", wifiConnected: " + this.wifiConnected + ", lastSyncDate: " + this.lastSyncDate;
    }
}
