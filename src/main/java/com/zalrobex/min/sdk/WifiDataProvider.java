/*
 * Builds a snapshot of the current Wi-Fi connection and hashes SSIDs so they can be matched
 * against configured lists. getWifiSnapshot reads the connection info from WifiManager, checks the
 * SSID against plain and SHA-256-hashed lists from the scan settings, looks up router info and a
 * source for the BSSID, and packs everything into a WifiConnectionInfo. The two hash methods share
 * one SSID-to-hex cache, and BSSID lookups have their own cache.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class WifiDataProvider implements SdkObserver {
    public final Context context;
    public final Lazy wifiManagerLazy;
    public final Lazy sessionLocatorLazy;
    public final Lazy routerInfoLazy;
    public final Lazy repositoryLazy;

    /**
     * Maps an SSID string, stripped or uppercased, to its SHA-256 hex. One map can serve both hash
     * methods because the hash depends only on the key string.
     */
    public final LinkedHashMap ssidHashCache;
    /**
     * Maps a BSSID to the NetworkSnapshot9 found for it. Only non-null lookups are stored, so a
     * miss is retried on the next snapshot.
     */
    public final LinkedHashMap bssidCache;

    public WifiDataProvider(Context context) {
        this.context = context;
        // The casts in getWifiSnapshot show what each selector yields: WifiManager,
        // SessionLocator, RouterInfoRequester, and a ServiceMarker whose current value is a
        // SourceResolver.
        this.wifiManagerLazy = kotlin.LazyKt.lazy(new LazyServiceProvider(this, 0));
        this.sessionLocatorLazy = kotlin.LazyKt.lazy(new LazyServiceProvider(this, 1));
        this.routerInfoLazy = kotlin.LazyKt.lazy(new LazyServiceProvider(this, 2));
        this.repositoryLazy = kotlin.LazyKt.lazy(new LazyServiceProvider(this, 3));

        this.ssidHashCache = new LinkedHashMap();

        this.bssidCache = new LinkedHashMap();

    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes of seed, so 32 digest bytes become 64
     * characters. Any exception is rethrown unchecked through sneakyThrow.
     */
    public static String sha256Hex(String seed) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = seed.getBytes(kotlin.text.Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // With %02x, a Byte prints as its unsigned value, so every byte gives exactly two
                // digits; for example -1 gives ff.
                sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            String result = sb.toString();
            TelephonyUtils.log(null, new LogMessage2(seed, result, 1));
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final WifiConnectionInfo getWifiSnapshot() {
        WifiInfo wifiInfo = ((WifiManager) this.wifiManagerLazy.getValue()).getConnectionInfo();
        // An RSSI of -127 means there is no valid signal
        if (wifiInfo == null || wifiInfo.getRssi() == -127) {
            return null;
        }
        Context context = this.context;
        SessionLocator locator = (SessionLocator) this.sessionLocatorLazy.getValue();

        NetworkScanSettings cellScanSetting = locator.settingsRepository.getSettings().getNetworkScanSettings();
        boolean hidden = !cellScanSetting.isSsidEnabled();
        Collection ssids = cellScanSetting.getSsids();
        List ssidHashes = cellScanSetting.getSsidHashes();
        String ssid = wifiInfo.getSSID();
        // Android reports UTF-8 SSIDs wrapped in double quotes, so the quotes are stripped before
        // comparing with configured names; for example "Home" becomes Home.
        String strippedSsid = ssid != null ? StringUtils.removeSuffix(StringUtils.removePrefix(ssid, "\""), "\"") : null;
        boolean isScannedWifi = false;
        // The plain-name list is tried first. The hash list is checked only when the name list is
        // empty or has no match.
        if (!ssids.isEmpty() && CollectionsKt.contains(ssids, strippedSsid)) {
            isScannedWifi = true;
        } else if (!ssidHashes.isEmpty() && ssidHashes.contains(hashSsid(wifiInfo))) {
            isScannedWifi = true;
        }
        String hashedSsid = hashSsid(wifiInfo);
        String hashedNormalizedSsid = hashNormalizedSsid(wifiInfo);
        List normalizedSsidHashes = cellScanSetting.getNormalizedSsidHashes();
        String normalizedSsid = null;
        // The uppercase name is exposed only when its hash is in the configured normalized list;
        // otherwise normalizedSsid stays null.
        if (!normalizedSsidHashes.isEmpty() && normalizedSsidHashes.contains(hashNormalizedSsid(wifiInfo)) && strippedSsid != null) {
            normalizedSsid = strippedSsid.toUpperCase(Locale.ROOT);
        }
        RouterInfoRequester repository = (RouterInfoRequester) this.routerInfoLazy.getValue();
        String bssid = wifiInfo.getBSSID();

        // On a miss, a request for the BSSID is started and this snapshot uses EmptyNetworkInfo,
        // so this call never waits for router data.
        RouterNetworkInfo networkInfo = (RouterNetworkInfo) repository.store.items.get(bssid);
        if (networkInfo == null) {
            repository.requestInfo(bssid);
        }
        if (networkInfo == null) {
            networkInfo = EmptyNetworkInfo.INSTANCE;
        }
        String bssid2 = wifiInfo.getBSSID();
        LinkedHashMap cache = this.bssidCache;
        NetworkSnapshot9 networkSnapshot = (NetworkSnapshot9) cache.get(bssid2);
        if (networkSnapshot == null) {
            SourceResolver resolver = (SourceResolver) ((ServiceMarker) this.repositoryLazy.getValue()).getCurrent();
            if (resolver != null) {
                networkSnapshot = resolver.findSource(bssid2);
                if (networkSnapshot != null) {
                    cache.put(bssid2, networkSnapshot);
                }
            } else {
                networkSnapshot = null;
            }
        }
        return new WifiConnectionInfo(context, locator, wifiInfo, hidden, isScannedWifi, hashedSsid, hashedNormalizedSsid, normalizedSsid, networkInfo, networkSnapshot);
    }

    /**
     * Below Android S the query does not exist, so an unsupported status is returned. Otherwise
     * WifiManager is asked twice for the subscription, with merged set to true and then false, and
     * MergeSettings receives both answers in that order.
     */
    public final NetworkStatus getCarrierOffload(RadioCapabilities capabilities) {
        return !OsVersion.isAtLeastS() ? UnsupportedNetworkStatus.INSTANCE : new MergeSettings(
                ((WifiManager) this.wifiManagerLazy.getValue()).isCarrierNetworkOffloadEnabled(capabilities.getSubscriptionId(), true),
                ((WifiManager) this.wifiManagerLazy.getValue()).isCarrierNetworkOffloadEnabled(capabilities.getSubscriptionId(), false)
        );
    }

    /**
     * Uppercases with Locale.ROOT so the result does not depend on the device language; a null
     * SSID gives an empty string. For example, "Home" is hashed as HOME.
     */
    public final String hashNormalizedSsid(WifiInfo snapshot) {
        String ssid = snapshot.getSSID();
        if (ssid != null) {
            ssid = StringUtils.removeSuffix(StringUtils.removePrefix(ssid, "\""), "\"");
        }
        String normalizedSsidSnapshot2 = ssid != null ? ssid.toUpperCase(Locale.ROOT) : null;
        if (normalizedSsidSnapshot2 == null) {
            return "";
        }
        LinkedHashMap map = this.ssidHashCache;
        String seed = (String) map.get(normalizedSsidSnapshot2);
        if (seed == null) {
            seed = sha256Hex(normalizedSsidSnapshot2);
            "Calculating SHA-256 of normalized ".concat(normalizedSsidSnapshot2);
            map.put(normalizedSsidSnapshot2, seed);
        }
        return seed;
    }

    /**
     * Works like hashNormalizedSsid without the uppercasing, so Home and HOME get different
     * hashes.
     */
    public final String hashSsid(WifiInfo snapshot) {
        String ssid = snapshot.getSSID();
        if (ssid != null) {
            ssid = StringUtils.removeSuffix(StringUtils.removePrefix(ssid, "\""), "\"");
        }
        if (ssid == null) {
            return "";
        }
        LinkedHashMap map = this.ssidHashCache;
        String seed = (String) map.get(ssid);
        if (seed == null) {
            seed = sha256Hex(ssid);
            "Calculating SHA-256 of ".concat(ssid);
            map.put(ssid, seed);
        }
        return seed;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
