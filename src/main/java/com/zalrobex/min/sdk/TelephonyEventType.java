/*
 * Six enum constants with no fields. Their ordinals follow declaration order, so SimCallState is 0
 * and DataActivity is 5.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
