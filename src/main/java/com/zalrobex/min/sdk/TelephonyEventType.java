package com.zalrobex.min.sdk;

/**
 * Telephony callback types that can be monitored.
 */
public enum TelephonyEventType {
    
    SimCallState,
    
    ExtendedServiceState,

    PhysicalChannelConfiguration,

    DataConnectionState,

    SignalStrength,

    DataActivity;

    /**
     * Built from values(), so it follows declaration order.
     */
    private static final enums.EnumEntries lookup = helpers.EnumHelper.entriesOf(values());
}
