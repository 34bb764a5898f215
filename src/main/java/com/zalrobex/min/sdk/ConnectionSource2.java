/*
 * Merges three source interfaces and adds getters for connection details, statistics, identifier,
 * IP version and network.
 */
package com.zalrobex.min.sdk;

public interface ConnectionSource2 extends Sourced, ConnectionProvider3, NetworkIdentitySource {

    ConnectionDetails getConnectionDetails();

    ConnectionStats getConnectionStats();

    String getIdentifier();

    IpVersion getIpVersion();

    NetworkInfo4 getNetwork();
}
