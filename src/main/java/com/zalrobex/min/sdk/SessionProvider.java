package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.time.TimeStamp;

/**
 * Exposes a throughput status timestamp and the session connection provider.
 */
public interface SessionProvider {
    TimeStamp getThroughputStatus();
    ConnectionProvider2 getSessionConfig();
}
