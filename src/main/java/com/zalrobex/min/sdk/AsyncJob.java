/*
 * Declares a named job that can be started, reports whether it runs and its state, and accepts
 * listeners and an SdkService configuration.
 */
package com.zalrobex.min.sdk;

import app.service.SdkService;

public interface AsyncJob extends SdkStatusProvider {
    void addListener(PriorityLevel listener);

    String getName();

    PriorityLevel getState();

    void start();

    boolean isRunning();

    void removeListener(PriorityLevel listener);

    void setConfig(SdkService context);

    void setListener(PriorityLevel listener);
}
