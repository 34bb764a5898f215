/*
 * Maps an integer code to the ChannelWidth constant whose getCode matches it, falling back to
 * ChannelWidthUnknown.
 */
package com.zalrobex.min.sdk;

public final class ChannelWidthMapper {
    public static ChannelWidth fromValue(int value) {
        ChannelWidth channelWidth;
        ChannelWidth[] values = ChannelWidth.values();
        int length = values.length;
        int index = 0;
        // The scan follows declaration order, so if two constants share a code, the first one
        // wins. With no match, channelWidth is null and the unknown constant is returned.
        while (true) {
            if (index >= length) {
                channelWidth = null;
                break;
            }
            channelWidth = values[index];
            index++;
            if (channelWidth.getCode() == value) {
                break;
            }
        }
        if (channelWidth == null) {
            return ChannelWidth.ChannelWidthUnknown;
        }
        return channelWidth;
    }
}
