/*
 * Gson-mapped response of an IP echo lookup, carrying an IP address with ASN, network and
 * geographic details. Each JSON key lands in a nullable raw field. The IpLocationInfo string
 * getters turn null into an empty string, while the coordinates and the EU flag stay nullable. The
 * IP version is derived from the raw IP on first request and cached. The object can be wrapped as
 * an EchoResponseIpInfo or serialized back to JSON.
 */
package com.zalrobex.sdk.core.repository.server.datasource.api.response;

import com.zalrobex.min.sdk.EchoResponseIpInfo;
import com.zalrobex.min.sdk.IpLocationInfo;
import com.zalrobex.min.sdk.IpVersion;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.LazyHolder6;
import com.zalrobex.min.sdk.SdkUtils4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import kotlin.Lazy;


public final class EchoResponse implements IpLocationInfo {
    @Expose
    @SerializedName("ip")
    private String ipRaw;
    @Expose
    @SerializedName("asn")
    private String asnRaw;
    @Expose
    @SerializedName("latitude")
    private Double latitudeRaw;
    @Expose
    @SerializedName("longitude")
    private Double longitudeRaw;
    @Expose
    @SerializedName("asn_org")
    private String asnOrgRaw;
    @Expose
    @SerializedName("region_code")
    private String regionCodeRaw;
    @Expose
    @SerializedName("country_iso")
    private String countryIsoRaw;
    @Expose
    @SerializedName("country_eu")
    private Boolean isCountryEuRaw;
    @Expose
    @SerializedName("city")
    private String cityRaw;
    @Expose
    @SerializedName("country")
    private String countryRaw;
    @Expose
    @SerializedName("zip_code")
    private String zipCodeRaw;
    @Expose
    @SerializedName("time_zone")
    private String timeZoneRaw;
    @Expose
    @SerializedName("region_name")
    private String regionNameRaw;
    @Expose
    @SerializedName("network")
    private String networkRaw;
    /**
     * Computed at most once, on the first getIpVersion call, because resolving the address can
     * involve a DNS lookup.
     */
    public final Lazy ipVersion = kotlin.LazyKt.lazy(() -> {
        return resolveIpVersion(this);
    });

    @Override
    public boolean isValid() {
        // Validity is delegated to SdkUtils4.hasLocationInfo; no field is checked in this class.
        return SdkUtils4.hasLocationInfo(this);
    }

    /**
     * The raw getters return each field as parsed, which is null when the key was absent from the
     * JSON.
     */
    public final String getIpRaw() {
        return this.ipRaw;
    }

    public final String getAsnRaw() {
        return this.asnRaw;
    }

    public final Double getLatitudeRaw() {
        return this.latitudeRaw;
    }

    public final Double getLongitudeRaw() {
        return this.longitudeRaw;
    }

    public final String getAsnOrgRaw() {
        return this.asnOrgRaw;
    }

    public final String getRegionCodeRaw() {
        return this.regionCodeRaw;
    }

    public final String getCountryIsoRaw() {
        return this.countryIsoRaw;
    }

    public final Boolean isCountryEuRaw() {
        return this.isCountryEuRaw;
    }

    public final String getCityRaw() {
        return this.cityRaw;
    }

    public final String getCountryRaw() {
        return this.countryRaw;
    }

    public final String getZipCodeRaw() {
        return this.zipCodeRaw;
    }

    public final String getTimeZoneRaw() {
        return this.timeZoneRaw;
    }

    public final String getRegionNameRaw() {
        return this.regionNameRaw;
    }

    public final String getNetworkRaw() {
        return this.networkRaw;
    }

    @Override
    public String getAsn() {
        // Null becomes an empty string so callers of the interface need no null check. The other
        // string getters below follow the same pattern.
        String value = this.asnRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getAsnOrg() {
        String value = this.asnOrgRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getCity() {
        String value = this.cityRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getCountry() {
        String value = this.countryRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getCountryIso() {
        String value = this.countryIsoRaw;
        return value == null ? "" : value;
    }

    public String getIp() {
        String value = this.ipRaw;
        return value == null ? "" : value;
    }

    public boolean hasLocation() {
        // True only when both coordinates were present in the response; either one alone counts as
        // no location.
        return this.getLatitude() != null && this.getLongitude() != null;
    }

    public Double getLatitude() {
        return this.latitudeRaw;
    }

    public Double getLongitude() {
        return this.longitudeRaw;
    }

    @Override
    public String getNetwork() {
        String value = this.networkRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getZipCode() {
        String value = this.zipCodeRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getRegionCode() {
        String value = this.regionCodeRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getRegionName() {
        String value = this.regionNameRaw;
        return value == null ? "" : value;
    }

    @Override
    public String getTimeZone() {
        String value = this.timeZoneRaw;
        return value == null ? "" : value;
    }

    @Override
    public IpVersion getIpVersion() {
        return (IpVersion)this.ipVersion.getValue();
    }

    @Override
    public Boolean isCountryEu() {
        // Stays a Boolean so that an absent key (null) can be told apart from false.
        return this.isCountryEuRaw;
    }

    public IpLocationInfo toAnonymous() {
        return new EchoResponseIpInfo(this);
    }

    public String toJsonString() {
        return ((JsonConverter) LazyHolder6.serializer.getValue()).toJson(this);
    }

    public static IpVersion resolveIpVersion(EchoResponse instance) {
        String ip = instance.ipRaw;
        if (ip == null) {
            ip = "";
        }

        try {
            InetAddress address = InetAddress.getByName(ip);
            return address instanceof Inet6Address ? IpVersion.IpV6 : (address instanceof Inet4Address ? IpVersion.IpV4 : IpVersion.Unknown);
        } catch (Exception e) {
            return IpVersion.Unknown;
        }
    }
}
