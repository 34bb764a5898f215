/*
 * Converts Wi-Fi connection snapshots to and from JSON. Deserializing hands the whole object to
 * WifiConnection. Serializing writes selected getters of a ConnectionInfo7 under fixed keys, skips
 * empty strings and null values, and passes three nested blocks to a private Gson whose adapters
 * are registered in the static block. The nested WifiPerformanceAdapter writes the performance
 * block from the traffic counters and averages.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class WifiSnapshotAdapter implements JsonTypeAdapter {
    /**
     * Built once in the static initializer with adapters for SnapshotProvider, RouterInfo and
     * NetworkSnapshot9; serialize depends on those registrations for the performance, routerInfo
     * and channelInfo blocks.
     */
    public static final Gson gson;

    @Override
    public Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) {
        // Expects a JSON object; any other element kind fails the cast.
        return new WifiConnection((JsonObject) jsonElement);
    }

    @Override
    public JsonElement serialize(final Object o, final Type type, final JsonSerializationContext context) {
        final ConnectionInfo7 wifiSnapshotS = (ConnectionInfo7) o;
        final JsonObject jsonObject = new JsonObject();
        // Empty strings are left out rather than written as "", so a reader finds no key for
        // either an absent or an empty value.
        if (wifiSnapshotS.getSsid().length() > 0) {
            jsonObject.addProperty("ssid", wifiSnapshotS.getSsid());
        }
        // Keys follow the getters as written: ssidHash takes getSimOperator, normalizedSsidHash
        // takes getPlmn, and id takes getOperatorCode, which is skipped only when null.
        final String simOperator = wifiSnapshotS.getSimOperator();
        if (simOperator.length() > 0) {
            jsonObject.addProperty("ssidHash", simOperator);
        }
        final String plmn = wifiSnapshotS.getPlmn();
        if (plmn.length() > 0) {
            jsonObject.addProperty("normalizedSsidHash", plmn);
        }
        final String operatorCode = wifiSnapshotS.getOperatorCode();
        if (operatorCode != null) {
            jsonObject.addProperty("id", operatorCode);
        }
        if (wifiSnapshotS.getBssid().length() > 0) {
            jsonObject.addProperty("bssid", wifiSnapshotS.getBssid());
        }
        // These five are always written: frequency from getSignal, linkSpeed from getCellIdValue,
        // rssi from getNetworkType2, channel from getLac, and band from the cell type's value.
        jsonObject.addProperty("frequency", wifiSnapshotS.getSignal());
        jsonObject.addProperty("linkSpeed", wifiSnapshotS.getCellIdValue());
        jsonObject.addProperty("rssi", wifiSnapshotS.getNetworkType2());
        jsonObject.addProperty("channel", wifiSnapshotS.getLac());
        jsonObject.addProperty("band", wifiSnapshotS.getCellType().getValue());
        // Provider details appear only when hasWifiProvider is true; within that block, an empty
        // ASN and a null cidr are left out.
        if (wifiSnapshotS.hasWifiProvider()) {
            jsonObject.addProperty("wifiProvider", wifiSnapshotS.getWifiProvider());
            jsonObject.addProperty("supportsIpv6", wifiSnapshotS.supportsIpv6());
            final String wifiProviderAsn = wifiSnapshotS.getWifiProviderAsn();
            if (wifiProviderAsn.length() > 0) {
                jsonObject.addProperty("wifiProviderAsn", wifiProviderAsn);
            }
            final String cidr = wifiSnapshotS.getCidr();
            if (cidr != null) {
                jsonObject.addProperty("cidr", cidr);
            }
        }
        // Passing the snapshot as SnapshotProvider.class sends it to WifiPerformanceAdapter, which
        // casts it and reads both parts; the block is written when either part exists.
        if (wifiSnapshotS.getMetrics() != null || wifiSnapshotS.getSnapshot() != null) {
            jsonObject.add(
                    "performance",
                    gson.toJsonTree(wifiSnapshotS, SnapshotProvider.class)
            );
        }
        // Link speeds are cut to int by intValue, so 433.7 becomes 433, and each is skipped when
        // null. The rx values come from getSignalQuality and getBandwidth, and the tx values from
        // getRsrq and getRsrp.
        final Number signalQuality = wifiSnapshotS.getSignalQuality();
        if (signalQuality != null) {
            jsonObject.addProperty("rxLinkSpeedMbps", signalQuality.intValue());
        }
        final Number bandwidth = wifiSnapshotS.getBandwidth();
        if (bandwidth != null) {
            jsonObject.addProperty("maxSupportedRxLinkSpeedMbps", bandwidth.intValue());
        }
        final Number rsrq = wifiSnapshotS.getRsrq();
        if (rsrq != null) {
            jsonObject.addProperty("txLinkSpeedMbps", rsrq.intValue());
        }
        final Number rsrp = wifiSnapshotS.getRsrp();
        if (rsrp != null) {
            jsonObject.addProperty("maxSupportedTxLinkSpeedMbps", rsrp.intValue());
        }
        // standard and security are always written from the codes of the service state and
        // carrier. isCarrierWifi comes from isDataEnabled when that is non-null, and
        // isWifiOffloading from isRoaming2.
        jsonObject.addProperty("standard", wifiSnapshotS.getServiceState().getCode());
        jsonObject.addProperty("security", wifiSnapshotS.getCarrier().getCode());
        final Boolean dataEnabled = wifiSnapshotS.isDataEnabled();
        if (dataEnabled != null) {
            jsonObject.addProperty("isCarrierWifi", dataEnabled);
        }
        jsonObject.addProperty("isWifiOffloading", wifiSnapshotS.isRoaming2());
        final RouterInfo generation = wifiSnapshotS.getGeneration();
        // routerInfo is skipped when the RouterInfo reports isEmpty, and channelInfo when
        // getDuplex is null; each is written by its registered adapter.
        if (!generation.isEmpty()) {
            jsonObject.add("routerInfo", gson.toJsonTree(generation, RouterInfo.class));
        }
        final NetworkSnapshot9 duplex = wifiSnapshotS.getDuplex();
        if (duplex != null) {
            jsonObject.add("channelInfo", gson.toJsonTree(duplex, NetworkSnapshot9.class));
        }
        return jsonObject;
    }

    static {
        // All adapters are registered before create, since the built Gson keeps only the adapters
        // present at that point.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(SnapshotProvider.class, new WifiPerformanceAdapter());
        gsonBuilder.registerTypeAdapter(
                RouterInfo.class, new DeviceInfoJsonAdapter()
        );
        gsonBuilder.registerTypeAdapter(
                NetworkSnapshot9.class,
                new WifiChannelSerializer()
        );
        gson = gsonBuilder.create();
    }

    /**
     * Writes and reads the performance block: raw counters come from getSnapshot and averages from
     * getMetrics, and each group appears only when its source is non-null.
     */
    public static final class WifiPerformanceAdapter implements JsonTypeAdapter {
        @Override
        public Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) {
            // A null element yields null; an object becomes a TransferStats2.
            if (jsonElement != null) {
                return new TransferStats2((JsonObject) jsonElement);
            }
            return null;
        }

        @Override
        public JsonElement serialize(final Object o, final Type type, final JsonSerializationContext context) {
            final SnapshotProvider snapshotProviderS = (SnapshotProvider) o;
            final JsonObject jsonObject = new JsonObject();
            // A null provider gives an empty object, not null.
            if (snapshotProviderS != null) {
                final WifiTrafficStats snapshot = snapshotProviderS.getSnapshot();
                if (snapshot != null) {
                    // Counters are mapped as written: rxSuccess from getEndTime, txSuccess from
                    // getStartTime, txBad from getElapsedMillis, and txRetries from getTotalBytes.
                    jsonObject.addProperty("rxSuccess", snapshot.getEndTime());
                    jsonObject.addProperty("txSuccess", snapshot.getStartTime());
                    jsonObject.addProperty("txBad", snapshot.getElapsedMillis());
                    jsonObject.addProperty("txRetries", snapshot.getTotalBytes());
                }
            }
            if (snapshotProviderS != null) {
                final WifiTrafficAverages metrics = snapshotProviderS.getMetrics();
                if (metrics != null) {
                    jsonObject.addProperty("rxSuccessfulAvg", metrics.getRxSuccessfulAvg());
                    jsonObject.addProperty("txSuccessfulAvg", metrics.getTxSuccessfulAvg());
                    jsonObject.addProperty("txLostAvg", metrics.getTxLostAvg());
                    jsonObject.addProperty("txRetriedAvg", metrics.getTxRetriedAvg());
                }
            }
            return jsonObject;
        }
    }
}
