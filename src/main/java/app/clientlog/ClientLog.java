/*
 * Writes client error messages to logcat under the ClientLog tag.
 */
package app.clientlog;

import android.util.Log;

public final class ClientLog {
    private ClientLog() {
    }

    public static void error(String message) {
        Log.e("ClientLog", message);
    }
}
