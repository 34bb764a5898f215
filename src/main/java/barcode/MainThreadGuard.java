/*
 * Reports an error through ClientLog when called off the main thread; a thread with no looper also
 * counts as off it.
 */
package barcode;

import android.os.Looper;

import app.log.ClientLog;

public class MainThreadGuard {

    public static void assertMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ClientLog.reportError("Must be called from the main thread.");
        }
    }

}
