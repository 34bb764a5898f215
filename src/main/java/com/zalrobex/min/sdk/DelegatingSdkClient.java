/*
 * Forwards SDK client calls to the client inside a ClientHolder and builds sessions from the
 * holder's session config. Each method that takes objects checks them for null before forwarding.
 */
package com.zalrobex.min.sdk;

import app.config.SdkInfo;

public final class DelegatingSdkClient implements SessionFactory {

    /**
     * Must be assigned before any method runs, because every method dereferences it and none of
     * them assigns it.
     */
    public ClientHolder delegate;

    @Override
    public final void addEventListener(SdkInfo sdkInfo) {
        // getClass on a null argument throws NullPointerException here, before the delegate is
        // touched.
        sdkInfo.getClass();
        ClientHolder clientHolder = this.delegate;
        clientHolder.getClass();
        clientHolder.client.addEventListener(sdkInfo);
    }

    @Override
    public final void addCallback(DataHolder dataHolder) {
        dataHolder.getClass();
        ClientHolder clientHolder = this.delegate;
        clientHolder.getClass();
        clientHolder.client.addCallback(dataHolder);
    }

    @Override
    public final ProfiledLocationSettings createSession(NetworkInfo4 networkInfo4, CoverageState coverageState, ActivityType activityType) {
        networkInfo4.getClass();
        coverageState.getClass();
        activityType.getClass();
        // Settings come from getSessionConfig with DisabledFeature.INSTANCE fixed in the second
        // slot, so callers cannot choose that argument.
        return getSessionConfig().createProfiledSettings(networkInfo4, DisabledFeature.INSTANCE, coverageState, activityType);
    }

    @Override
    public final SchedulerConfig getSessionConfig() {
        return delegate.getSessionConfig();
    }

    @Override
    public final void removeCallback(DataHolder dataHolder) {
        dataHolder.getClass();
        ClientHolder clientHolder = this.delegate;
        clientHolder.getClass();
        clientHolder.client.removeCallback(dataHolder);
    }

    @Override
    public final SdkInfo getInfo() {
        return delegate.client.getInfo();
    }
}
