/*
 * Exposes download and upload byte counts as longs and a raw list of samples.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ThroughputData {
    long getDownloadBytes();
    long getUploadBytes();
    List getSamples();
}
