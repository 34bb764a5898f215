/*
 * Singleton AsyncJob that does nothing. Listener, config and cancel calls are ignored, and it
 * never runs. It reports UNKNOWN state and coverage disabled, yet reports the SDK as enabled.
 */
package com.zalrobex.min.sdk;

public final class NoopSyncListener implements AsyncJob {
    public static final NoopSyncListener INSTANCE = new NoopSyncListener();

    @Override
    public void addListener(PriorityLevel streamListener) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public String getName() {
        // Returns a fixed literal name.
        return "init_me_now";
    }

    @Override
    public PriorityLevel getState() {
        return PriorityLevel.UNKNOWN;
    }

    @Override
    public boolean isCoverageEnabled() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public boolean isSdkEnabled() {
        // This is the only flag here that returns true.
        return true;
    }

    @Override
    public void removeListener(PriorityLevel streamListener) {
    }

    @Override
    public void setConfig(app.service.SdkService sdkService) {
    }

    @Override
    public void setListener(PriorityLevel streamListener) {
    }
}
