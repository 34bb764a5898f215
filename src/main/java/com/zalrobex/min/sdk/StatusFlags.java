/*
 * Declares three boolean status checks that implementers must answer: connected, enabled, ready.
 */
package com.zalrobex.min.sdk;

public interface StatusFlags {
    boolean isConnected();

    boolean isEnabled();

    boolean isReady();
}
