/*
 * Rebuilds one Wi-Fi scan entry from a Gson JsonObject, gives each absent member a default, and
 * exposes the entry read-only through TimedDataInfo. Absent strings become "", absent ints become
 * -1, an absent elapsedTime becomes Long.MAX_VALUE, an absent channel width becomes
 * ChannelWidthUnknown, and the two optional frequencies become null.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WifiScanResult implements TimedDataInfo {
    public final String ssid;
    public final String bssid;
    public final int signalStrength;
    public final String capabilities;
    public final ZonedMoment timestamp;
    public final long elapsedTime;

    public final Integer operatingChannelCenterFreq;

    public final int controlChannelCenterFreq;
    public final ChannelWidth channelWidth;
    public final Integer secondarySegmentCenterFreq;

    // Missing members fall back to defaults.
    public WifiScanResult(final JsonObject option) {
        JsonElement element = option.get("ssid");
        String ssid;
        // Only an absent member takes the default. A present JSON null reaches getAsString, which
        // throws for JsonNull.
        if (element == null || (ssid = element.getAsString()) == null) {
            ssid = "";
        }
        this.ssid = ssid;

        element = option.get("bssid");
        String bssid;
        if (element == null || (bssid = element.getAsString()) == null) {
            bssid = "";
        }
        this.bssid = bssid;

        element = option.get("rssi");
        // The rssi member is stored in signalStrength and returned by getRssi; -1 marks it as
        // absent.
        this.signalStrength = element != null ? element.getAsInt() : -1;

        String cap = "";
        element = option.get("capabilities");
        if (element != null) {
            String value = element.getAsString();
            if (value != null) {
                cap = value;
            }
        }
        this.capabilities = cap;

        element = option.get("timestamp");
        if (element != null) {
            long epoch = element.getAsLong();
            // A missing timestamp uses 0 as the epoch value with the same other constructor
            // arguments, so absence is not signalled by null.
            this.timestamp = new ZonedMoment(Long.valueOf(epoch), null, 2);
        } else {
            this.timestamp = new ZonedMoment(Long.valueOf(0L), null, 2);
        }

        element = option.get("elapsedTime");
        // Long.MAX_VALUE marks an absent elapsedTime, so such an entry compares greater than any
        // real elapsed time.
        this.elapsedTime = element != null ? element.getAsLong() : Long.MAX_VALUE;

        ChannelWidth connectionType;
        element = option.get("channelWidth");
        if (element != null) {
            int value = element.getAsInt();
            // A width number that ChannelWidthMapper does not map (returns null) is treated like
            // an absent member and becomes ChannelWidthUnknown.
            ChannelWidth width = ChannelWidthMapper.fromValue(value);
            if (width == null) {
                width = ChannelWidth.ChannelWidthUnknown;
            }
            connectionType = width;
        } else {
            connectionType = ChannelWidth.ChannelWidthUnknown;
        }
        this.channelWidth = connectionType;

        element = option.get("controlChannelCenterFreq");
        this.controlChannelCenterFreq = element != null ? element.getAsInt() : -1;

        element = option.get("operatingChannelCenterFreq");
        // Kept boxed so that absence is null, unlike controlChannelCenterFreq, whose absence is
        // -1.
        this.operatingChannelCenterFreq = element != null ? Integer.valueOf(element.getAsInt()) : null;

        element = option.get("secondarySegmentCenterFreq");
        this.secondarySegmentCenterFreq = element != null ? Integer.valueOf(element.getAsInt()) : null;
    }

    @Override
    public long getElapsedTime() {
        return this.elapsedTime;
    }

    @Override
    public int getRssi() {
        return this.signalStrength;
    }

    @Override
    public Integer getChannelNumber() {
        return this.operatingChannelCenterFreq;
    }

    @Override
    public ChannelWidth getConnectionType() {
        return this.channelWidth;
    }

    @Override
    public String getSsid() {
        return this.ssid;
    }

    @Override
    public String getBssid() {
        return this.bssid;
    }

    @Override
    public int getSignalStrength() {
        return this.controlChannelCenterFreq;
    }

    @Override
    public String getCapabilities() {
        return this.capabilities;
    }

    @Override
    public Integer getPci() {
        return this.secondarySegmentCenterFreq;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.timestamp;
    }
}
