/*
 * Combines source, network identity and connection provider roles and adds connection info.
 */
package com.zalrobex.min.sdk;

public interface SdkEventSource3 extends Sourced, NetworkIdentitySource, ConnectionProvider3 {
    SdkSettings3 getConnectionInfo();
}
