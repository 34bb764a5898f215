/*
 * Wraps LocationSettings together with the coverage state, activity type and scan intensity that
 * go with them. Every LocationSettings method forwards unchanged to the wrapped settings, so the
 * three extra fields only show up in toString.
 */
package com.zalrobex.min.sdk;

import location.LocationPriority;
import location.LocationSettings;

public final class ProfiledLocationSettings implements LocationSettings {
    public final LocationSettings settings;
    public final CoverageState coverage;
    public final ActivityType mobility;
    public final ScanIntensity profile;

    /**
     * The constructor takes settings last, although it is the first field.
     */
    public ProfiledLocationSettings(CoverageState coverage, ActivityType mobility, ScanIntensity profile, LocationSettings settings) {
        this.settings = settings;
        this.coverage = coverage;
        this.mobility = mobility;
        this.profile = profile;
    }

    @Override
    public final long getIntervalMillis() {
        return this.settings.getIntervalMillis();
    }

    @Override
    public final long getMinIntervalMillis() {
        return this.settings.getMinIntervalMillis();
    }

    @Override
    public final LocationPriority getPriority() {
        return this.settings.getPriority();
    }

    @Override
    public final int getMaxUpdates() {
        return this.settings.getMaxUpdates();
    }

    @Override
    public final long getMaxWaitMillis() {
        return this.settings.getMaxWaitMillis();
    }

    @Override
    public final long getExpirationMillis() {
        return this.settings.getExpirationMillis();
    }

    @Override
    public final long getMaxAgeMillis() {
        return this.settings.getMaxAgeMillis();
    }

    @Override
    public final String describe() {
        return this.settings.describe();
    }

    @Override
    public final String toString() {
        // Produces "ProfiledLocationSettings (<profile name>) -> Coverage: <coverage>, Mobility:
        // <mobility>, Settings: <describe()>". Because profile goes through name(), a null profile
        // throws NullPointerException. Coverage and mobility are concatenated directly, so a null
        // value prints as "null".
        return "ProfiledLocationSettings (" + this.profile.name() + ") -> Coverage: " + this.coverage + ", Mobility: " + this.mobility + ", Settings: " + this.settings.describe();
    }
}
