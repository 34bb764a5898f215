/*
 * Transfer listener whose onData may throw InterruptedException, with finish to end the transfer.
 */
package com.zalrobex.min.sdk;

public interface TransferCallback {
    void finish();
    void onData(long after, long before, String lat, int sessionId, long totalBytes) throws InterruptedException;
}
