/*
 * Maps an integer code to the first SignalSourceType constant whose code matches, and returns
 * Unknown when none does.
 */
package com.zalrobex.min.sdk;

public final class ConnectionTypeLookup {

    public static SignalSourceType fromCode(int code) {
        for (SignalSourceType type : SignalSourceType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return SignalSourceType.Unknown;
    }
}
