/*
 * Read-only view of a network reading: channel number, connection type, signal strength and PCI.
 */
package com.zalrobex.min.sdk;

public interface NetworkSnapshot9 {
    Integer getChannelNumber();

    ChannelWidth getConnectionType();

    int getSignalStrength();

    Integer getPci();
}
