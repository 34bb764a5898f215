/*
 * Adapts an EchoResponse from the server echo API to the IpLocationInfo interface by forwarding
 * every getter to the wrapped response unchanged. Nothing is cached or converted, so each call
 * reads the response as it is at that moment. A null response passed to the constructor is not
 * rejected there; it throws NullPointerException on the first getter call.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse;

public final class EchoResponseIpInfo implements IpLocationInfo {

    public final EchoResponse response;

    public EchoResponseIpInfo(EchoResponse echoResponse) {
        this.response = echoResponse;
    }

    @Override
    public String getAsn() {
        return this.response.getAsn();
    }

    @Override
    public String getAsnOrg() {
        return this.response.getAsnOrg();
    }

    @Override
    public String getCity() {
        return this.response.getCity();
    }

    @Override
    public String getCountry() {
        return this.response.getCountry();
    }

    @Override
    public String getCountryIso() {
        return this.response.getCountryIso();
    }

    @Override
    public IpVersion getIpVersion() {
        return this.response.getIpVersion();
    }

    @Override
    public String getNetwork() {
        return this.response.getNetwork();
    }

    @Override
    public String getRegionCode() {
        return this.response.getRegionCode();
    }

    @Override
    public String getRegionName() {
        return this.response.getRegionName();
    }

    @Override
    public String getTimeZone() {
        return this.response.getTimeZone();
    }

    @Override
    public String getZipCode() {
        return this.response.getZipCode();
    }

    @Override
    public Boolean isCountryEu() {
        return this.response.isCountryEu();
    }

    /**
     * Validity is whatever rule the wrapped response applies; this adapter adds no checks of its
     * own.
     */
    @Override
    public boolean isValid() {
        return this.response.isValid();
    }
}
