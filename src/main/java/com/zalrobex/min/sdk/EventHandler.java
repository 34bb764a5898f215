/*
 * Single-method callback that acts on a supplied PlatformHandler.
 */
package com.zalrobex.min.sdk;

import app.platform.PlatformHandler;

public interface EventHandler {
    void handle(PlatformHandler platformHandler);
}
