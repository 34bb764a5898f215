/*
 * Summarises a window of activity counts by finding the activity with the largest count and
 * keeping that count for toString. The constructor does all the work, the fields are final, and
 * the counts map is kept as passed rather than copied.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

public final class MobilityWindow {
    public final ZonedMoment startTime;
    public final ZonedMoment endTime;
    /**
     * This is the same EnumMap object the caller passed, so later changes show here, but
     * dominantActivity and dominantCount are not recomputed.
     */
    public final Map activityCounts;
    public final ActivityType dominantActivity;
    public final int dominantCount;

    public MobilityWindow(final ZonedMoment startTime, final ZonedMoment endTime, final EnumMap activityCounts, final ArrayList activities) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityCounts = activityCounts;
        // Find the activity with the highest count.
        Iterator iterator = activityCounts.entrySet().iterator();
        Object maxOrNull;
        if (iterator.hasNext()) {
            maxOrNull = iterator.next();
            if (iterator.hasNext()) {
                // Unboxing a null count throws NullPointerException, and EnumMap does permit null
                // values.
                int initValue = (Integer) ((Map.Entry) maxOrNull).getValue();
                do {
                    Object next = iterator.next();
                    int element = (Integer) ((Map.Entry) next).getValue();
                    // The strict less-than keeps the earlier entry on a tie. EnumMap iterates in
                    // key ordinal order, so if two activities both count 5, the one declared first
                    // in ActivityType wins.
                    if (initValue < element) {
                        maxOrNull = next;
                        initValue = element;
                    }
                } while (iterator.hasNext());
            }
        } else {
            maxOrNull = null;
        }

        Map.Entry box = (Map.Entry) maxOrNull;

        ActivityType dominantActivity;
        if (box != null) {
            dominantActivity = (ActivityType) box.getKey();
        } else {
            dominantActivity = null;
        }

        // An empty map yields no entry and gives UNKNOWN with count 0; a single entry is taken
        // without any comparison.
        if (dominantActivity == null) {
            dominantActivity = ActivityType.UNKNOWN;
        }
        this.dominantActivity = dominantActivity;

        int count;
        if (box != null) {
            count = (Integer) box.getValue();
        } else {
            count = 0;
        }
        this.dominantCount = count;
        Integer unknown = (Integer) this.activityCounts.get(ActivityType.UNKNOWN);
        Integer still = (Integer) this.activityCounts.get(ActivityType.STILL);
        Integer walking = (Integer) this.activityCounts.get(ActivityType.WALKING);
        Integer inVehicle = (Integer) this.activityCounts.get(ActivityType.IN_VEHICLE);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MobilityWindow: ").append(this.dominantActivity).append(" (");
        return StringUtils.appendToString(this.dominantCount, ") ", builder);
    }
}
