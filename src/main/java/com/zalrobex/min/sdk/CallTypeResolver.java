/*
 * Maps an integer code to the CallType constant that has that code by scanning values() in
 * declaration order. The first match wins, and a code that no constant has gives CallType.None.
 */
package com.zalrobex.min.sdk;

public final class CallTypeResolver {
    public static CallType fromCode(int code) {
        CallType result = null;
        CallType[] callTypes = CallType.values();
        int length = callTypes.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            CallType callType = callTypes[index];
            if (callType.getCode() == code) {
                result = callType;
                break;
            }
            index++;
        }
        if (result == null) {
            result = CallType.None;
        }
        return result;
    }
}
