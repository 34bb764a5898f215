/*
 * Wraps a non-null declared activity type and renders it as text through the activity's display
 * name.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class DeclaredMobility {
    public final ActivityType activity;

    /**
     * A null activityType throws NullPointerException before the field is set.
     */
    public DeclaredMobility(ZonedMoment timeStamp, ActivityType activityType) {
        if (activityType == null) {
            throw new NullPointerException("activity is marked non-null but is null");
        }
        this.activity = activityType;
    }

    @Override
    public String toString() {
        return "Declared Mobility: " + this.activity.getDisplayName();
    }
}
