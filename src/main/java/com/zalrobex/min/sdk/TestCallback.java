package com.zalrobex.min.sdk;

/** The four lifecycle actions of a measurement task handle (SharePlusHolder kind 6 runs the action held in the named slot). */
public interface TestCallback {
    void runSourceAction();

    void runTargetAction();

    void runCallbackAction();

    void runDelegateAction();
}
