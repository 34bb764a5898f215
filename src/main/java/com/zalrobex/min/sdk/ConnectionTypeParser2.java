/*
 * Maps an integer code to the first ConnectionType constant whose getCode equals it, using a
 * linear scan of values(). A code that matches no constant yields ConnectionType.UNKNOWN rather
 * than null.
 */
package com.zalrobex.min.sdk;

public final class ConnectionTypeParser2 {

    public static ConnectionType fromCode(int connectionTypeCode) {
        Object obj;
        ConnectionType[] values = ConnectionType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                obj = null;
                break;
            }
            obj = values[i];
            if (((ConnectionType) obj).getCode() == connectionTypeCode) {
                break;
            } else {
                i++;
            }
        }
        ConnectionType connectionType = (ConnectionType) obj;
        return connectionType == null ? ConnectionType.UNKNOWN : connectionType;
    }
}
