/*
 * Ping measurement contract exposing host, IP version, parameters, result, statistics and provider
 * info on top of three inherited interfaces.
 */
package com.zalrobex.min.sdk;

public interface PingSource extends Sourced, NetworkIdentitySource, ConnectionProvider3 {
    String getHost();
    IpVersion getIpVersion();
    SignalStrength2 getParams();
    ConfigurationSource getResult();
    SampleStatistics getStatistics();
    ProviderInfo getProviderInfo();
}
