/*
 * Immutable Wi-Fi connection record rebuilt from a JsonObject, one field per key. The constructor
 * applies a rule per key for absent values: most strings fall back to an empty default, id and
 * cidr to null, the optional link speeds and carrierWifi to null, booleans to false, the two enums
 * to their unknown constants and routerInfo to EmptyNetworkInfo.INSTANCE, while frequency,
 * linkSpeed and rssi must be present. Nested performance, routerInfo and channelInfo objects are
 * parsed through GsonUtils with WifiGson.gson. Getters return the stored values, while band,
 * channel, the description check and the unknown-MAC test are computed from this object by
 * SdkUtils, SdkUtils4 or SdkExtensions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import gsonutil.GsonUtils;

public final class WifiConnection implements ConnectionInfo7 {
    public final String ssid;
    public final String ssidHash;
    public final String normalizedSsidHash;
    public final String id;
    public final String bssid;
    public final int frequency;
    public final int linkSpeed;
    public final int rssi;
    public final String wifiProvider;
    public final boolean supportsIpv6;
    public final String wifiProviderAsn;
    public final String cidr;
    public final Integer rxLinkSpeedMbps;
    public final Integer maxSupportedRxLinkSpeedMbps;
    public final Integer txLinkSpeedMbps;
    public final Integer maxSupportedTxLinkSpeedMbps;
    public final WifiStandard standard;
    public final WifiSecurityType security;
    public final Boolean carrierWifi;
    public final boolean wifiOffloading;
    public final NetworkSnapshot8 performance;
    public final RouterInfo routerInfo;
    public final NetworkSnapshot9 channelInfo;

    public WifiConnection(JsonObject json) {
        // Only ssid and bssid are tested through the members map; the other optional keys rely on
        // json.get returning null when absent.
        Map<String, JsonElement> members = json.members;
        String emptyAsn = "";
        String ssidValue;
        // A present key whose value is JSON null still reaches getAsString, which JsonNull does
        // not support, so it throws UnsupportedOperationException instead of falling back.
        if (members.containsKey("ssid")) {
            ssidValue = json.get("ssid").getAsString();
        } else {
            ssidValue = "";
        }
        this.ssid = ssidValue;
        JsonElement ssidHashElement = json.get("ssidHash");
        String ssidHashValue;
        // Two fallbacks lead to the empty default here: the key is absent, or getAsString returns
        // null.
        if (ssidHashElement == null || (ssidHashValue = ssidHashElement.getAsString()) == null) {
            ssidHashValue = "";
        }
        this.ssidHash = ssidHashValue;
        JsonElement normalizedSsidHashElement = json.get("normalizedSsidHash");
        String normalizedSsidHashValue;
        if (normalizedSsidHashElement == null || (normalizedSsidHashValue = normalizedSsidHashElement.getAsString()) == null) {
            normalizedSsidHashValue = "";
        }
        this.normalizedSsidHash = normalizedSsidHashValue;
        JsonElement idElement = json.get("id");
        // Declared early as null; it stays null unless a channelInfo object is parsed at the end.
        NetworkSnapshot9 channelInfoValue = null;
        // Unlike ssid and the hashes, a missing id stays null, so getId can return null.
        this.id = idElement != null ? idElement.getAsString() : null;
        String bssidValue;
        if (members.containsKey("bssid")) {
            bssidValue = json.get("bssid").getAsString();
        } else {
            bssidValue = "";
        }
        this.bssid = bssidValue;
        // These three keys are required: json.get returns null for a missing one and the getAsInt
        // call then throws NullPointerException, aborting construction.
        this.frequency = json.get("frequency").getAsInt();
        this.linkSpeed = json.get("linkSpeed").getAsInt();
        this.rssi = json.get("rssi").getAsInt();
        JsonElement wifiProviderElement = json.get("wifiProvider");
        String wifiProviderValue;
        if (wifiProviderElement == null || (wifiProviderValue = wifiProviderElement.getAsString()) == null) {
            wifiProviderValue = "";
        }
        this.wifiProvider = wifiProviderValue;
        JsonElement supportsIpv6Element = json.get("supportsIpv6");
        // A missing key gives false, so afterwards an absent value cannot be told from an explicit
        // false.
        this.supportsIpv6 = supportsIpv6Element != null ? supportsIpv6Element.getAsBoolean() : false;
        JsonElement asnElement = json.get("wifiProviderAsn");
        // emptyAsn starts as the empty default and is replaced only when the key exists and yields
        // a non-null string.
        if (asnElement != null) {
            String asnValue = asnElement.getAsString();
            if (asnValue != null) {
                emptyAsn = asnValue;
            }
        }
        this.wifiProviderAsn = emptyAsn;
        JsonElement cidrElement = json.get("cidr");
        this.cidr = cidrElement != null ? cidrElement.getAsString() : null;
        JsonElement rxElement = json.get("rxLinkSpeedMbps");
        // Boxed so that an absent speed is null rather than 0; the getters pass that null on to
        // callers.
        this.rxLinkSpeedMbps = rxElement != null ? Integer.valueOf(rxElement.getAsInt()) : null;
        JsonElement maxRxElement = json.get("maxSupportedRxLinkSpeedMbps");
        this.maxSupportedRxLinkSpeedMbps = maxRxElement != null ? Integer.valueOf(maxRxElement.getAsInt()) : null;
        JsonElement txElement = json.get("txLinkSpeedMbps");
        this.txLinkSpeedMbps = txElement != null ? Integer.valueOf(txElement.getAsInt()) : null;
        JsonElement maxTxElement = json.get("maxSupportedTxLinkSpeedMbps");
        this.maxSupportedTxLinkSpeedMbps = maxTxElement != null ? Integer.valueOf(maxTxElement.getAsInt()) : null;
        JsonElement standardElement = json.get("standard");
        WifiStandard standardValue;
        if (standardElement != null) {
            // The code is matched against each constant's getValue; a code that no WifiStandard
            // carries ends the loop with standardValue null, which then becomes WS_UNKNOWN, the
            // same result as a missing key.
            int code = standardElement.getAsInt();
            standardValue = null;
            for (WifiStandard candidate : WifiStandard.values()) {
                if (candidate.getValue() == code) {
                    standardValue = candidate;
                    break;
                }
            }
            if (standardValue == null) {
                standardValue = WifiStandard.WS_UNKNOWN;
            }
        } else {
            standardValue = WifiStandard.WS_UNKNOWN;
        }
        this.standard = standardValue;
        JsonElement securityElement = json.get("security");
        WifiSecurityType securityValue;
        if (securityElement != null) {
            // Same lookup as for standard, with WifiSecurityType.UNKNOWN for both an unmatched
            // code and a missing key.
            int code = securityElement.getAsInt();
            securityValue = null;
            for (WifiSecurityType candidate : WifiSecurityType.values()) {
                if (candidate.getValue() == code) {
                    securityValue = candidate;
                    break;
                }
            }
            if (securityValue == null) {
                securityValue = WifiSecurityType.UNKNOWN;
            }
        } else {
            securityValue = WifiSecurityType.UNKNOWN;
        }
        this.security = securityValue;
        JsonElement carrierWifiElement = json.get("isCarrierWifi");
        // The JSON keys here are isCarrierWifi and isWifiOffloading, not the field names;
        // carrierWifi stays null when absent, while wifiOffloading defaults to false.
        this.carrierWifi = carrierWifiElement != null ? Boolean.valueOf(carrierWifiElement.getAsBoolean()) : null;
        JsonElement offloadingElement = json.get("isWifiOffloading");
        this.wifiOffloading = offloadingElement != null ? offloadingElement.getAsBoolean() : false;
        JsonElement performanceElement = json.get("performance");
        NetworkSnapshot8 performanceValue;
        if (performanceElement != null) {
            // getAsJsonObject throws IllegalStateException if the value is not an object; a
            // missing key leaves performance null, which makes getTimeMetrics and getGeoPoint
            // return null.
            JsonObject performanceJson = performanceElement.getAsJsonObject();
            performanceValue = (NetworkSnapshot8) GsonUtils.fromJson(WifiGson.gson, NetworkSnapshot8.class, performanceJson);
        } else {
            performanceValue = null;
        }
        this.performance = performanceValue;
        JsonElement routerInfoElement = json.get("routerInfo");
        RouterInfo routerInfoValue;
        if (routerInfoElement != null) {
            JsonObject routerInfoJson = routerInfoElement.getAsJsonObject();
            routerInfoValue = (RouterInfo) GsonUtils.fromJson(WifiGson.gson, RouterInfo.class, routerInfoJson);
            // routerInfo is never null: both a missing key and a null parse result give
            // EmptyNetworkInfo.INSTANCE, so callers of getRouterInfo need no null check.
            if (routerInfoValue == null) {
                routerInfoValue = EmptyNetworkInfo.INSTANCE;
            }
        } else {
            routerInfoValue = EmptyNetworkInfo.INSTANCE;
        }
        this.routerInfo = routerInfoValue;
        JsonElement channelInfoElement = json.get("channelInfo");
        if (channelInfoElement != null) {
            JsonObject channelInfoJson = channelInfoElement.getAsJsonObject();
            // Unlike routerInfo, channelInfo gets no placeholder and is null after a missing key
            // or a null parse.
            channelInfoValue = (NetworkSnapshot9) GsonUtils.fromJson(WifiGson.gson, NetworkSnapshot9.class, channelInfoJson);
        }
        this.channelInfo = channelInfoValue;
    }

    @Override
    public final String getBssid() {
        return this.bssid;
    }

    @Override
    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public final boolean hasDescription() {
        // Computed from this object by SdkExtensions rather than read from a stored field.
        return SdkExtensions.hasDescription(this);
    }

    @Override
    public final String getWifiProvider() {
        return this.wifiProvider;
    }

    @Override
    public final String getWifiProviderAsn() {
        return this.wifiProviderAsn;
    }

    @Override
    public final String getDescription() {
        // Always the empty string; no description is read from the JSON.
        return "";
    }

    @Override
    public final boolean supportsIpv6() {
        return this.supportsIpv6;
    }

    @Override
    public final boolean isUnknownMac() {
        return SdkUtils4.isUnknownMac(this);
    }

    @Override
    public final boolean isEmpty() {
        // Always false, whatever keys the JSON held.
        return false;
    }

    @Override
    public final int getRssi() {
        return this.rssi;
    }

    @Override
    public final CellTypeInfo getBand() {
        // The band is derived by SdkUtils from this connection, not stored.
        return SdkUtils.getWifiBand(this);
    }

    @Override
    public final int getFrequency() {
        return this.frequency;
    }

    @Override
    public final boolean isWifiOffloading() {
        return this.wifiOffloading;
    }

    @Override
    public final int getLinkSpeed() {
        return this.linkSpeed;
    }

    @Override
    public final String toJsonString() {
        // Serialization goes through a converter held in a Lazy, so it is created on first use and
        // then reused.
        return ((WifiJsonConverter) ConnectionInfo7Companion.jsonConverter.getValue()).toJson(this);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int getChannel() {
        // The channel is computed by SdkUtils from this connection rather than stored.
        return SdkUtils.getWifiChannel(this);
    }

    @Override
    public final String getNormalizedSsidHash() {
        return this.normalizedSsidHash;
    }

    @Override
    public final RouterInfo getRouterInfo() {
        return this.routerInfo;
    }

    @Override
    public final Integer getMaxSupportedTxLinkSpeedMbps() {
        return this.maxSupportedTxLinkSpeedMbps;
    }

    @Override
    public final Integer getTxLinkSpeedMbps() {
        return this.txLinkSpeedMbps;
    }

    @Override
    public final String getSsidHash() {
        return this.ssidHash;
    }

    @Override
    public final Integer getRxLinkSpeedMbps() {
        return this.rxLinkSpeedMbps;
    }

    @Override
    public final TimeMetrics getTimeMetrics() {
        final NetworkSnapshot8 performance = this.performance;
        if (performance != null) {
            return performance.getSnapshot();
        }
        return null;
    }

    @Override
    public final Integer getMaxSupportedRxLinkSpeedMbps() {
        return this.maxSupportedRxLinkSpeedMbps;
    }

    @Override
    public final String getCidr() {
        return this.cidr;
    }

    @Override
    public final WifiStandard getStandard() {
        return this.standard;
    }

    @Override
    public final Boolean isCarrierWifi() {
        return this.carrierWifi;
    }

    @Override
    public final GeoPoint getGeoPoint() {
        final NetworkSnapshot8 performance = this.performance;
        if (performance != null) {
            // The geo point comes from the performance object's getMetrics, so it exists only when
            // performance was parsed.
            return performance.getMetrics();
        }
        return null;
    }

    @Override
    public final NetworkSnapshot9 getChannelInfo() {
        return this.channelInfo;
    }

    @Override
    public final WifiSecurityType getSecurity() {
        return this.security;
    }
}
