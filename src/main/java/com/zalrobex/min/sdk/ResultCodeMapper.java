/*
 * Maps an integer code to the first NetworkErrorType whose code matches, and falls back to UNKNOWN
 * when none does.
 */
package com.zalrobex.min.sdk;

public final class ResultCodeMapper {
    public static NetworkErrorType fromValue(int code) {
        for (NetworkErrorType type : NetworkErrorType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return NetworkErrorType.UNKNOWN;
    }
}
