/*
 * Read-only view of a host, a country code and a source string, with a shared ProviderHolder
 * INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface NetworkIdentity {

    ProviderHolder INSTANCE = ProviderHolder.INSTANCE;

    String getHost();

    String getCountryCode();

    String getSource();

}
