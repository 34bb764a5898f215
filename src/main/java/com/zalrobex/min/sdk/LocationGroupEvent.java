/*
 * Enumerates location-grouping events, each carrying a string label; most labels equal the
 * constant name, but StartGroup, ResetGroup and NotifyGroup carry longer labels ending in
 * LocationGroup.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum LocationGroupEvent {
    Unknown("Unknown"),
    Init("Init"),
    BadAccuracy("BadAccuracy"),
    StartGroup("StartLocationGroup"),
    UpdateGroup("UpdateGroup"),
    UpdateSampleLocation("UpdateSampleLocation"),
    UpdateMinDistance("UpdateMinDistance"),
    UpdateMaxDistance("UpdateMaxDistance"),
    GroupByWifi("GroupByWifi"),
    ResetGroup("ResetLocationGroup"),
    SplitGroup("SplitGroup"),
    NotifyGroup("NotifyLocationGroup"),
    NullLocation("NullLocation"),
    RequestWifi("RequestWifi"),
    UpdateWifi("UpdateWifi");
    
    public static final LocationGroupEventLookup Companion = new LocationGroupEventLookup();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * The label differs from name() for three constants, so code that matches labels must not rely
     * on name().
     */
    private final String label;

    LocationGroupEvent(String label2) {
        this.label = label2;
    }
}
