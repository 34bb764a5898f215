/*
 * Supplies a ZonedMoment from getThroughputStatus and a ConnectionProvider2 from getSessionConfig.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public interface SessionProvider {
    ZonedMoment getThroughputStatus();
    ConnectionProvider2 getSessionConfig();
}
