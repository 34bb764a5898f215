/*
 * Read-only view of an endpoint: an enabled flag, a host and a server.
 */
package com.zalrobex.min.sdk;

public interface EndpointInfo {
    boolean isEnabled();
    String getHost();
    String getServer();
}
