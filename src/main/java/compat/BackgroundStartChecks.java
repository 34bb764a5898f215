package compat;

import android.app.BackgroundServiceStartNotAllowedException;
import android.os.Build;

/** Tells whether starting a service failed because the app was in the background. */
public final class BackgroundStartChecks {
    private BackgroundStartChecks() {
    }

    /**
     * True for Android 12+'s BackgroundServiceStartNotAllowedException and for the IllegalStateException
     * "Not allowed to start service ... app is in background" that Android 8 to 11 throw.
     */
    public static boolean isBackgroundStartBlocked(RuntimeException e) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e instanceof BackgroundServiceStartNotAllowedException) {
            return true;
        }
        return e instanceof IllegalStateException && e.getMessage() != null
                && e.getMessage().startsWith("Not allowed to start service");
    }
}
