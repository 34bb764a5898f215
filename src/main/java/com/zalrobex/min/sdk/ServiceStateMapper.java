/*
 * Maps a number to the first SimRole whose getValue matches, scanning values() in declaration
 * order; an unmatched code gives SimRole.Unknown, never null.
 */
package com.zalrobex.min.sdk;

public final class ServiceStateMapper {
    public static SimRole fromCode(int code) {
        SimRole serviceState = null;
        for (SimRole serviceStateEntry : SimRole.values()) {
            if (serviceStateEntry.getValue() == code) {
                serviceState = serviceStateEntry;
                break;
            }
        }
        if (null == serviceState) {
            return SimRole.Unknown;
        }
        return serviceState;
    }
}
