/*
 * Maps an integer code to the ActionType whose getCode matches it, searching values() in order.
 * The first match wins, and a code with no match returns ActionType.Unknown instead of null.
 */
package com.zalrobex.min.sdk;

public final class EnumCodeResolver {
    public static ActionType fromCode(int code) {
        ActionType[] types = ActionType.values();
        ActionType match = null;
        for (ActionType type : types) {
            if (type.getCode() == code) {
                match = type;
                break;
            }
        }

        if (match == null) {
            return ActionType.Unknown;
        }
        return match;
    }
}
