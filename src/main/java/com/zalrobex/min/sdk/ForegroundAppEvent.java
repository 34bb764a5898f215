package com.zalrobex.min.sdk;

public final class ForegroundAppEvent {

    public final String appName;

    @Override
    public String toString() {
        // String.concat throws NullPointerException if appName is null.
        return "App detected in foreground: ".concat(this.appName);
    }

    public ForegroundAppEvent(String appName) {
        this.appName = appName;
    }
}
