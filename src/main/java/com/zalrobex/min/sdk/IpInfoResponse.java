/*
 * Parses an IP geolocation JSON object into immutable fields, defaulting each missing text to an
 * empty string. The EU flag stays null when absent, the network comes from the cidr key, and the
 * IP version is resolved from an integer code with Unknown as fallback. Getters return the stored
 * fields, and validity is judged by SdkUtils4.hasLocationInfo on the whole object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class IpInfoResponse implements IpLocationInfo {
    public final String asn;
    public final String asnOrg;
    public final String city;
    public final String country;
    /**
     * Null means the response had no isCountryEU key, which is distinct from false.
     */
    public final Boolean countryEu;
    public final String countryIso;
    public final IpVersion ipVersion;
    /**
     * Filled from the JSON key cidr, not from a key named network.
     */
    public final String network;
    public final String regionCode;
    public final String regionName;
    public final String timeZone;
    public final String zipCode;

    /**
     * Requires a non-null JsonObject; each key is read once with json.get, which returns null for
     * an absent key.
     */
    public IpInfoResponse(JsonObject json) {
        // Preassigned fallback for the cidr-derived network when the key is missing or its string
        // is null.
        String str2 = "";
        JsonElement countryElement = json.get("country");
        String j;
        // A missing key and a null getAsString result both become an empty string; for
        // {"country":"X"} country is X and every text field read below ends up empty. The same
        // pattern repeats for each text field.
        if (countryElement == null || (j = countryElement.getAsString()) == null) {
            j = "";
        }
        this.country = j;
        JsonElement countryIsoElement = json.get("countryIso");
        String j2;
        if (countryIsoElement == null || (j2 = countryIsoElement.getAsString()) == null) {
            j2 = "";
        }
        this.countryIso = j2;
        JsonElement x = json.get("isCountryEU");
        // Only a present key yields a Boolean, converted by getAsBoolean; an absent key leaves the
        // field null.
        this.countryEu = x != null ? Boolean.valueOf(x.getAsBoolean()) : null;
        JsonElement regionNameElement = json.get("regionName");
        String j3;
        if (regionNameElement == null || (j3 = regionNameElement.getAsString()) == null) {
            j3 = "";
        }
        this.regionName = j3;
        JsonElement regionCodeElement = json.get("regionCode");
        String j4;
        if (regionCodeElement == null || (j4 = regionCodeElement.getAsString()) == null) {
            j4 = "";
        }
        this.regionCode = j4;
        JsonElement zipCodeElement = json.get("zipCode");
        String j5;
        if (zipCodeElement == null || (j5 = zipCodeElement.getAsString()) == null) {
            j5 = "";
        }
        this.zipCode = j5;
        JsonElement cityElement = json.get("city");
        String j6;
        if (cityElement == null || (j6 = cityElement.getAsString()) == null) {
            j6 = "";
        }
        this.city = j6;
        JsonElement timeZoneElement = json.get("timeZone");
        String j7;
        if (timeZoneElement == null || (j7 = timeZoneElement.getAsString()) == null) {
            j7 = "";
        }
        this.timeZone = j7;
        JsonElement asnElement = json.get("asn");
        String j8;
        if (asnElement == null || (j8 = asnElement.getAsString()) == null) {
            j8 = "";
        }
        this.asn = j8;
        JsonElement asnOrgElement = json.get("asnOrg");
        String j9;
        if (asnOrgElement == null || (j9 = asnOrgElement.getAsString()) == null) {
            j9 = "";
        }
        this.asnOrg = j9;
        // Same empty-string default as the other text fields, written with the fallback already
        // held in str2.
        JsonElement cidrElement = json.get("cidr");
        if (cidrElement != null) {
            String cidr = cidrElement.getAsString();
            if (cidr != null) {
                str2 = cidr;
            }
        }
        this.network = str2;
        JsonElement x2 = json.get("ipVersion");
        IpVersion ipVersion2;
        if (x2 != null) {
            // The integer code is matched by IpVersionLookup.findByCode; a code it doesn't
            // recognise gives null and falls back to Unknown, as does a missing key.
            int f = x2.getAsInt();
            IpVersion.Companion.getClass();
            ipVersion2 = IpVersionLookup.findByCode(f);
            if (ipVersion2 == null) {
                ipVersion2 = IpVersion.Unknown;
            }
        } else {
            ipVersion2 = IpVersion.Unknown;
        }
        this.ipVersion = ipVersion2;
    }

    @Override
    public final String getAsn() {
        return this.asn;
    }

    @Override
    public final String getAsnOrg() {
        return this.asnOrg;
    }

    @Override
    public final String getCity() {
        return this.city;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getCountryIso() {
        return this.countryIso;
    }

    @Override
    public final IpVersion getIpVersion() {
        return this.ipVersion;
    }

    @Override
    public final String getNetwork() {
        return this.network;
    }

    @Override
    public final String getRegionCode() {
        return this.regionCode;
    }

    @Override
    public final String getRegionName() {
        return this.regionName;
    }

    @Override
    public final String getTimeZone() {
        return this.timeZone;
    }

    @Override
    public final String getZipCode() {
        return this.zipCode;
    }

    @Override
    public final Boolean isCountryEu() {
        return this.countryEu;
    }

    @Override
    public final boolean isValid() {
        // Validity is delegated to SdkUtils4.hasLocationInfo, which receives this whole object.
        return SdkUtils4.hasLocationInfo(this);
    }
}
