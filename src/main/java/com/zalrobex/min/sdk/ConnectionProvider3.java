/*
 * Status source that also reports a connection type and a long timestamp.
 */
package com.zalrobex.min.sdk;

public interface ConnectionProvider3 extends SdkStatusSource {
    ConnectionType getConnection();
    long getTimestamp();
}
