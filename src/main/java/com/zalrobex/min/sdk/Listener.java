package com.zalrobex.min.sdk;

/**
 * Receiver for text messages and power-state snapshots.
 */
public interface Listener {

    void onMessage(String message);

    void onEvent(PowerStateSnapshot power);
}
