/*
 * A sync job with a fresh JobStore, no-op preferences, the default scheduler, an AnyMode base and
 * an enabled condition, whose handle step does nothing beyond null checks.
 */
package com.zalrobex.min.sdk;

public final class DefaultSyncJob extends BaseSyncJob {
    public final ConditionChecker condition;

    public DefaultSyncJob() {
        super(new JobStore(), NoOpPreferences.INSTANCE);
        this.condition = BooleanFlag.enabled;
    }

    @Override
    public final void handle(final SdkStatusSource sdkStatusSource, final ConnectionProvider2 connectionProvider2, final GeoFilterLogger geoFilterLogger) {
        // Throws NullPointerException on a null status source or connection provider; the logger
        // is ignored.
        sdkStatusSource.getClass();
        connectionProvider2.getClass();
    }

    @Override
    public final TaskScheduler getScheduler() {
        return DefaultTaskScheduler.INSTANCE;
    }

    @Override
    public final NamedBase createBase() {
        return new AnyMode();
    }

    @Override
    public final ConditionChecker getCondition() {
        return this.condition;
    }
}
