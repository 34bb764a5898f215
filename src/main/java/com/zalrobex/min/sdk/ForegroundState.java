/*
 * Immutable value holding two flags fixed at construction: whether the host app is in the
 * foreground and whether the SDK process reports a foreground status. The ForegroundProbe getters
 * return them unchanged, and toString prints both.
 */
package com.zalrobex.min.sdk;

public final class ForegroundState implements ForegroundProbe {
    public final boolean appHostInForeground;
    public final boolean sdkProcessForegroundStatus;

    public ForegroundState(boolean appHostInForeground, boolean sdkProcessForegroundStatus) {
        this.appHostInForeground = appHostInForeground;
        this.sdkProcessForegroundStatus = sdkProcessForegroundStatus;
    }

    @Override
    public final boolean hasSdkProcessForegroundStatus() {
        return this.sdkProcessForegroundStatus;
    }

    @Override
    public final boolean isAppHostInForeground() {
        return this.appHostInForeground;
    }

    @Override
    public final String toString() {
        return "AppHostInForeground: " + appHostInForeground + ", hasSdkProcessForegroundStatus: " + sdkProcessForegroundStatus;
    }
}
