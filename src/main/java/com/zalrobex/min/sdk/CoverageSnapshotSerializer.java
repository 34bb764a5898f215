/*
 * Serializes a ConnectionInfo5 to a Gson JsonObject in one of three scan modes taken from its
 * ScanSource. The shared static coverageFlags serializer is first pointed at the scan source and
 * has its include flags set by mode, and then it builds the base object. Mode-specific fields
 * follow, and then the counters, ranges and wifi extras common to all modes. A null input, or a
 * mode beyond the three handled ordinals, yields null instead of an object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import kotlin.Lazy;
import kotlin.ranges.IntRange;
import com.google.gson.JsonSerializationContext;

public final class CoverageSnapshotSerializer implements JsonSerializer {
    /**
     * One instance serves every call: each non-null call overwrites its neighbourLimiter and, in
     * two modes, its include flags before createBaseJson, so these fields carry over from call to
     * call.
     */
    public static final SnapshotSerializer3 coverageFlags = new SnapshotSerializer3(-1);
    public static final Lazy cache = kotlin.LazyKt.lazy(new unnamed.IndexedSupplier(11));

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast runs before the null check, so a null src passes through to the null return
        // below, while a non-ConnectionInfo5 src throws ClassCastException.
        ConnectionInfo5 connectionInfo5 = (ConnectionInfo5) src;
        // These getClass calls throw NullPointerException for a null typeOfSrc or context, even
        // when src itself is null.
        typeOfSrc.getClass();
        context.getClass();
        if (connectionInfo5 == null) {
            return null;
        }
        ScanSource scanSource = connectionInfo5.getScanSource();
        SnapshotSerializer3 snapshotSerializer3 = coverageFlags;
        snapshotSerializer3.getClass();
        scanSource.getClass();
        // The base serializer has to hold this call's scan source before createBaseJson runs.
        snapshotSerializer3.neighbourLimiter = scanSource;
        // The ordinal is shifted by one, so the first enum constant maps to case 1, the second to
        // case 2 and the third to case 3; any later constant falls to default.
        switch (connectionInfo5.getScanSource().getMode().ordinal() + 1) {
            case 1:
                // The first mode turns off cell data, location, service state and wifi in the base
                // JSON; the matching case below writes cell, location and wifi fields itself.
                snapshotSerializer3.includeCellData = false;
                snapshotSerializer3.includeLocation = false;
                snapshotSerializer3.includeServiceState = false;
                snapshotSerializer3.includeWifi = false;
                break;
            case 2:
                // The second mode lets the base JSON include all four groups, and its case below
                // adds only timestamps, network type and coverage.
                snapshotSerializer3.includeCellData = true;
                snapshotSerializer3.includeLocation = true;
                snapshotSerializer3.includeServiceState = true;
                snapshotSerializer3.includeWifi = true;
                break;
            // The third mode leaves the four flags untouched, so they keep whatever an earlier
            // call set.
            case 3:
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
        // This runs after the flags are set; both switches read the mode from the same ScanSource
        // and have to agree on it.
        JsonObject json = snapshotSerializer3.createBaseJson(connectionInfo5);
        String coverageKey = "coverageType";
        switch (connectionInfo5.getScanSource().getMode().ordinal() + 1) {
            case 1:
                // Without a primary cell, the UNKNOWN placeholder is serialized, so cellId, type,
                // identity and signal keys are still written.
                SnapshotBase primaryCell = connectionInfo5.getPrimaryCell();
                if (primaryCell == null) {
                    primaryCell = UnknownSimInfo.UNKNOWN;
                }
                CellIdentity identity = primaryCell.identity;
                json.addProperty("cellId", identity.getId());
                json.addProperty("type", primaryCell.getCellType().getValue());
                // Identity and signal strength are serialized with the model classes of the cell's
                // type, so Gson uses that concrete class rather than the field's declared type.
                json.add("identity", SdkCallbacks.getDefaultGson().toJsonTree(identity, (Class) primaryCell.getCellType().getModelClasses().identityClass));
                json.add("signalStrength", SdkCallbacks.getDefaultGson().toJsonTree(primaryCell.signalStrength, (Class) primaryCell.getCellType().getModelClasses().signalClass));
                long cellTimestamp = primaryCell.getCell().getDate().millis;
                // A non-positive cell date, such as 0, leaves cellTimestamp out.
                if (cellTimestamp > 0) {
                    json.addProperty("cellTimestamp", cellTimestamp);
                }
                LocationSnapshot location = connectionInfo5.getLocation();
                if (location != null) {
                    // Location is written only when present, regardless of the base location flag
                    // that this mode switched off.
                    json.add("userLocation", SdkCallbacks.getDefaultGson().toJsonTree(location, LocationSnapshot.class));
                }
                Measurement3 secondarySignal = primaryCell.secondarySignal;
                // Secondary fields appear only when the cell carries a secondary signal, which is
                // serialized with its own signal class.
                if (secondarySignal != null) {
                    json.addProperty("secondaryType", secondarySignal.getType().getValue());
                    json.add("secondarySignalStrength", SdkCallbacks.getDefaultGson().toJsonTree(secondarySignal, secondarySignal.getSignalClass()));
                }
                json.addProperty("firstTimestamp", connectionInfo5.getStartDate().millis);
                json.addProperty("aggregationTimestamp", connectionInfo5.getAggregationDate().millis);
                // Network-state enums are written as their getValue codes; carrierAggregation and
                // channel are written directly.
                SdkConfig2 networkState = connectionInfo5.getNetworkState();
                json.addProperty("networkType", networkState.getUploadPolicy().getValue());
                json.addProperty("coverageType", networkState.getCoverage().getValue());
                json.addProperty("voiceNetwork", networkState.getSyncPolicy().getValue());
                json.addProperty("voiceCoverage", networkState.getVoiceCoverage().getValue());
                json.addProperty("dataNetwork", networkState.getNetworkPolicy().getValue());
                json.addProperty("dataCoverage", networkState.getDataCoverage().getValue());
                json.addProperty("dataRoaming", networkState.getDataRoaming().getValue());
                json.addProperty("nrState", networkState.getNrState().getValue());
                json.addProperty("carrierAggregation", networkState.isCarrierAggregation());
                json.addProperty("channel", networkState.getChannel());
                json.addProperty("duplexMode", networkState.getDuplexMode().getValue());
                json.addProperty("nrFrequencyRange", networkState.getNrFrequencyRange().getValue());
                json.addProperty("wifiEnabled", connectionInfo5.isWifiEnabled());
                ConnectionInfo7 wifiData = connectionInfo5.getWifiData();
                if (wifiData != null) {
                    // Wifi details are only reported while the connection is wifi
                    if (!connectionInfo5.getConnection().isWifi()) {
                        wifiData = null;
                    }
                    if (wifiData != null) {
                        // Keys and getters differ here, e.g. wifiRssi reads getNetworkType2 and
                        // wifiFrequency reads getSignal; changing a getter mapping changes what
                        // the key carries.
                        json.addProperty("wifiRssi", wifiData.getNetworkType2());
                        json.addProperty("wifiFrequency", wifiData.getSignal());
                        json.addProperty("wifiProvider", wifiData.getProvider());
                        String providerAsn = wifiData.getProviderAsn();
                        // An empty ASN is dropped rather than written as "", and getProviderAsn
                        // must not return null because length is called on it.
                        if (providerAsn.length() > 0) {
                            json.addProperty("wifiProviderAsn", providerAsn);
                        }
                        String cidr = wifiData.getCidr();
                        if (cidr != null) {
                            json.addProperty("wifiCidr", cidr);
                        }
                        TimeMetrics performance = wifiData.getPerformance();
                        if (performance != null) {
                            if (!connectionInfo5.getConnection().isWifi()) {
                                performance = null;
                            }
                            if (performance != null) {
                                // The four counters go into a nested wifiPerformance object, again
                                // under keys that differ from the getters, e.g. txBad from
                                // getElapsedMillis.
                                JsonObject performanceJson = new JsonObject();
                                performanceJson.addProperty("txBad", performance.getElapsedMillis());
                                performanceJson.addProperty("txRetries", performance.getTotalBytes());
                                performanceJson.addProperty("txSuccess", performance.getStartTime());
                                performanceJson.addProperty("rxSuccess", performance.getEndTime());
                                json.add("wifiPerformance", performanceJson);
                            }
                        }
                        json.addProperty("wifiStandard", wifiData.getServiceState().getValue());
                        json.addProperty("wifiSecurity", wifiData.getCarrier().getValue());
                        json.addProperty("wifiProviderSupportsIpv6", wifiData.supportsIpv6());
                        json.addProperty("wifiBssid", wifiData.getBssid());
                        String ssidHash = wifiData.getSimOperator();
                        // Both SSID hashes follow the ASN rule: they are written only when
                        // non-empty and must be non-null.
                        if (ssidHash.length() > 0) {
                            json.addProperty("wifiSsidHash", ssidHash);
                        }
                        String normalizedSsidHash = wifiData.getPlmn();
                        if (normalizedSsidHash.length() > 0) {
                            json.addProperty("wifiNormalizedSsidHash", normalizedSsidHash);
                        }
                        String wifiId = wifiData.getOperatorCode();
                        if (wifiId != null) {
                            json.addProperty("wifiId", wifiId);
                        }
                        json.addProperty("wifiOffloading", wifiData.isRoaming2());
                        json.addProperty("wifiIsCarrierWifi", wifiData.isDataEnabled());
                        json.addProperty("wifiChannel", wifiData.getLac());
                        json.addProperty("wifiBand", wifiData.getCellType().getLabel());
                        json.addProperty("wifiLinkSpeed", wifiData.getCellIdValue());
                    }
                }
                break;
            case 2:
                // The second mode writes creationTimestamp from the start date where the first
                // mode writes firstTimestamp.
                json.addProperty("creationTimestamp", connectionInfo5.getStartDate().millis);
                json.addProperty("aggregationTimestamp", connectionInfo5.getAggregationDate().millis);
                json.addProperty("networkType", connectionInfo5.getNetworkState().getUploadPolicy().getValue());
                coverageKey = "coverageType";
                json.addProperty(coverageKey, connectionInfo5.getNetworkState().getCoverage().getValue());
                break;
            // The third mode adds no mode-specific keys, only the common fields below.
            case 3:
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
        // From here on, all three handled modes write the same counters, ranges and wifi extras.
        json.addProperty("duration", connectionInfo5.getDuration());
        json.addProperty("bytesIn", connectionInfo5.getBytesIn());
        json.addProperty("bytesOut", connectionInfo5.getBytesOut());
        json.addProperty("appBytesIn", connectionInfo5.getAppBytesIn());
        json.addProperty("appBytesOut", connectionInfo5.getAppBytesOut());
        json.addProperty("granularity", connectionInfo5.getSignal());
        json.addProperty("reconnectionCounter", connectionInfo5.getReconnectionCounter());
        json.addProperty("appForegroundDuration", connectionInfo5.getAppForegroundDuration());
        json.addProperty("appLaunches", connectionInfo5.getAppLaunches());
        json.addProperty("idleStateLightDuration", connectionInfo5.getIdleStateLightDuration());
        json.addProperty("idleStateDeepDuration", connectionInfo5.getIdleStateDeepDuration());
        json.addProperty("dataActivityInDuration", connectionInfo5.getDataActivityInDuration());
        json.addProperty("dataActivityOutDuration", connectionInfo5.getDataActivityOutDuration());
        json.addProperty("dataActivityInOutDuration", connectionInfo5.getDataActivityInOutDuration());
        json.addProperty("dataActivityNoneDuration", connectionInfo5.getDataActivityNoneDuration());
        json.addProperty("dataActivityDormantDuration", connectionInfo5.getDataActivityDormantDuration());
        json.addProperty("elementIdCount", connectionInfo5.getElementIdCount());
        IntRange wifiRssiRange = connectionInfo5.getWifiRssiRange();
        if (wifiRssiRange != null) {
            // As with the wifi fields above, the RSSI range is dropped when the current connection
            // is not wifi.
            if (!connectionInfo5.getConnection().isWifi()) {
                wifiRssiRange = null;
            }
            if (wifiRssiRange != null) {
                int end = wifiRssiRange.end;
                int start = wifiRssiRange.start;
                RangeHolder.INSTANCE.getClass();
                IntRange unknownRange = DefaultRanges.UNKNOWN;
                // The range is written only when neither bound equals its UNKNOWN counterpart, so
                // a range whose start alone matches UNKNOWN.start is still omitted.
                if (start != unknownRange.start && end != unknownRange.end) {
                    JsonObject rssiRangeJson = new JsonObject();
                    rssiRangeJson.addProperty("start", start);
                    rssiRangeJson.addProperty("end", end);
                    json.add("wifiRssiRange", rssiRangeJson);
                }
            }
        }
        // Unlike the wifi range, this is read with no null check or connection test, so
        // getCellDbmRange must return a range; it is filtered against UNKNOWN in the same way.
        IntRange cellDbmRange = connectionInfo5.getCellDbmRange();
        RangeHolder.INSTANCE.getClass();
        IntRange unknownDbmRange = DefaultRanges.UNKNOWN;
        int dbmStart = cellDbmRange.start;
        int dbmEnd = cellDbmRange.end;
        if (dbmStart != unknownDbmRange.start && dbmEnd != unknownDbmRange.end) {
            JsonObject dbmRangeJson = new JsonObject();
            dbmRangeJson.addProperty("start", cellDbmRange.start);
            dbmRangeJson.addProperty("end", dbmEnd);
            json.add("cellDbmRange", dbmRangeJson);
        }
        json.addProperty("isLatestCoverageOnCell", connectionInfo5.isLatestCoverageOnCell());
        CellEventsSource limitedCoverage = connectionInfo5.getLimitedCoverage();
        if (limitedCoverage != null) {
            // Only the end snapshot of the limited-coverage event is written, serialized as
            // SnapshotBase.
            json.add("limitedCoveragePrimaryCell", SdkCallbacks.getDefaultGson().toJsonTree(limitedCoverage.getEnd(), SnapshotBase.class));
        }
        // Router info and channel info are added in every mode whenever wifi data exists, with no
        // isWifi test, unlike the first mode's wifi fields.
        ConnectionInfo7 routerWifiData = connectionInfo5.getWifiData();
        if (routerWifiData != null) {
            RouterInfo generation = routerWifiData.getGeneration();
            if (generation != null) {
                json.add("wifiRouterInfo", SdkCallbacks.getDefaultGson().toJsonTree(generation, RouterInfo.class));
            }
        }
        ConnectionInfo7 channelWifiData = connectionInfo5.getWifiData();
        if (channelWifiData != null) {
            NetworkSnapshot9 duplex = channelWifiData.getDuplex();
            if (duplex != null) {
                json.add("wifiChannelInfo", SdkCallbacks.getDefaultGson().toJsonTree(duplex, NetworkSnapshot9.class));
            }
        }
        return json;
    }
}
