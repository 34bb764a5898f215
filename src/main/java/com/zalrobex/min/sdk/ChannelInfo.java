/*
 * Parses one channel description from a Gson JsonObject into immutable fields and exposes them
 * through the NetworkSnapshot9 getters. Missing keys fall back to defaults instead of failing.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ChannelInfo implements NetworkSnapshot9 {
    public final ChannelWidth channelWidth;
    public final int controlChannelCenterFreq;
    public final Integer operatingChannelCenterFreq;
    public final Integer secondarySegmentCenterFreq;

    public ChannelInfo(JsonObject json) {
        ChannelWidth channelWidth;
        // An absent key and a code that ChannelWidthMapper cannot map both end in
        // ChannelWidthUnknown, so channelWidth is never null.
        JsonElement channelWidthElement = json.get("channelWidth");
        if (channelWidthElement != null) {
            channelWidth = ChannelWidthMapper.fromValue(channelWidthElement.getAsInt());
            if (channelWidth == null) {
                channelWidth = ChannelWidth.ChannelWidthUnknown;
            }
        } else {
            channelWidth = ChannelWidth.ChannelWidthUnknown;
        }
        this.channelWidth = channelWidth;
        JsonElement controlElement = json.get("controlChannelCenterFreq");
        // An absent control frequency becomes -1, while the two optional frequencies below become
        // null, so callers must check for each case differently.
        this.controlChannelCenterFreq = controlElement != null ? controlElement.getAsInt() : -1;
        JsonElement operatingElement = json.get("operatingChannelCenterFreq");
        // A key present with a JSON null value returns JsonNull rather than Java null here, and
        // getAsInt on it throws instead of using the default.
        this.operatingChannelCenterFreq = operatingElement != null ? Integer.valueOf(operatingElement.getAsInt()) : null;
        JsonElement secondaryElement = json.get("secondarySegmentCenterFreq");
        this.secondarySegmentCenterFreq = secondaryElement != null ? Integer.valueOf(secondaryElement.getAsInt()) : null;
    }

    @Override
    public final Integer getChannelNumber() {
        return this.operatingChannelCenterFreq;
    }

    @Override
    public final ChannelWidth getConnectionType() {
        return this.channelWidth;
    }

    @Override
    public final int getSignalStrength() {
        return this.controlChannelCenterFreq;
    }

    @Override
    public final Integer getPci() {
        return this.secondarySegmentCenterFreq;
    }
}
