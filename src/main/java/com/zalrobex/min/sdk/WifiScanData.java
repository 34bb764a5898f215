/*
 * Adapts an Android ScanResult to TimedDataInfo, hiding the SSID and the last character of the
 * BSSID unless showSensitiveWifiData is set. The constructor converts the scan's boot-relative
 * timestamp once into both a wall-clock moment and an age. RSSI, frequencies and capabilities are
 * read straight from the ScanResult on each call.
 */
package com.zalrobex.min.sdk;

import android.net.wifi.ScanResult;
import android.os.SystemClock;
import app.datetime.ZonedMoment;

public final class WifiScanData implements TimedDataInfo {
    public final ScanResult scanResult;
    public final String bssid;
    public final String ssid;
    public final String maskedBssid;
    public final ChannelWidth channelWidth;
    public final ZonedMoment timestamp;
    public final long elapsedTimestamp;

    public WifiScanData(ScanResult scanResult, boolean showSensitiveWifiData) {
        this.scanResult = scanResult;
        // This is the raw BSSID; getBssid returns maskedBssid instead.
        this.bssid = scanResult.BSSID;
        String rawSsid = scanResult.SSID;
        String masked = "";
        // The SSID is empty both when sensitive data is hidden and when the scan has none.
        this.ssid = rawSsid == null || !showSensitiveWifiData ? "" : rawSsid;
        String rawBssid = scanResult.BSSID;
        // Unless sensitive data may be shown, the last character of the BSSID is replaced by "x"
        if (rawBssid != null) {
            if (showSensitiveWifiData) {
                masked = rawBssid;
            } else if (rawBssid.length() > 0) {
                // For example, aa:bb:cc:dd:ee:ff becomes aa:bb:cc:dd:ee:fx. An empty or null BSSID
                // leaves masked as the empty string.
                masked = rawBssid.substring(0, Math.max(0, rawBssid.length() - 1)).concat("x");
            }
        }
        this.maskedBssid = masked;
        this.channelWidth = ChannelWidth.Companion.fromValue(scanResult.channelWidth);
        // ScanResult.timestamp is microseconds since boot, so dividing by 1000 gives milliseconds.
        // The ZonedMoment's millis minus elapsedRealtime estimate the boot instant. With millis
        // 1,000,000, elapsedRealtime 50,000 and timestamp 40,000,000, the result is 1,000,000 -
        // 50,000 + 40,000 = 990,000.
        this.timestamp = new ZonedMoment(Long.valueOf((new ZonedMoment(true).millis - SystemClock.elapsedRealtime()) + scanResult.timestamp / 1000), null, 2);
        // Age of the scan in milliseconds: with elapsedRealtime 50,000 and timestamp 40,000,000 µs
        // it is 10,000. The clock is read again here, so the age can differ by a few milliseconds
        // from the moment computed above.
        this.elapsedTimestamp = SystemClock.elapsedRealtime() - (scanResult.timestamp / 1000);
    }

    @Override
    public final long getElapsedTimestamp() {
        return this.elapsedTimestamp;
    }

    @Override
    public final int getRssi() {
        return this.scanResult.level;
    }

    @Override
    public final Integer getCenterFreq0() {
        return this.scanResult.centerFreq0;
    }

    @Override
    public final ChannelWidth getChannelWidth() {
        return this.channelWidth;
    }

    @Override
    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public final String getBssid() {
        return this.maskedBssid;
    }

    @Override
    public final int getFrequency() {
        return this.scanResult.frequency;
    }

    @Override
    public final String getCapabilities() {
        return this.scanResult.capabilities;
    }

    @Override
    public final Integer getCenterFreq1() {
        // Only ChannelWidth80MhzPlusMhz returns the second center frequency; each other listed
        // width gives null. An unlisted value is reported through Logger2 before null is returned.
        switch (this.channelWidth) {
            case ChannelWidth80MhzPlusMhz:
                return this.scanResult.centerFreq1;
            case ChannelWidthUnknown:
            case ChannelWidth20Mhz:
            case ChannelWidth40Mhz:
            case ChannelWidth80Mhz:
            case ChannelWidth160Mhz:
            case ChannelWidth320Mhz:
                return null;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
    }

    @Override
    public final ZonedMoment getTimestamp() {
        return this.timestamp;
    }
}
