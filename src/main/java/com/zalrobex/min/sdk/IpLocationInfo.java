/*
 * Read-only IP geolocation record with validity, place names and codes, EU membership, IP version,
 * ASN data, time zone and network. isCountryEu returns a boxed Boolean, so it can be null.
 */
package com.zalrobex.min.sdk;

public interface IpLocationInfo {
    boolean isValid();

    String getCity();

    String getCountry();

    Boolean isCountryEu();

    String getCountryIso();

    IpVersion getIpVersion();

    String getAsnOrg();

    String getAsn();

    String getRegionCode();

    String getRegionName();

    String getZipCode();

    String getTimeZone();

    String getNetwork();

    LazyHolder6 DEFAULT = LazyHolder6.INSTANCE;
}
