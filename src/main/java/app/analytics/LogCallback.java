/*
 * Declares one callback taking a name, int status, Throwable, body bytes and headers.
 */
package app.analytics;

import java.util.Map;

public interface LogCallback {

    void onLogEntry(String name, int status, Throwable error, byte[] body, Map headers);
}
