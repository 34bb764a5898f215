/*
 * Starts CallForegroundService with intents that carry call details, always going through the
 * application context.
 */
package app.callservice;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import com.tallaren.superapp.CallForegroundService;

public final class CallServiceLauncher {
    private CallServiceLauncher() {
    }

    /**
     * Sends the show-overlay action, with the title and elapsed seconds, through a plain
     * startService call.
     */
    public static void showOverlay(Context context, String string, int n) {
        Context context2 = context.getApplicationContext();
        Intent intent = new Intent(context2, CallForegroundService.class).setAction("com.tallaren.superapp.CALL_SHOW_OVERLAY").putExtra("title", string).putExtra("elapsedSeconds", n);
        context2.startService(intent);
    }

    /**
     * The extras carry the title, body, session id, start time in ms, video flag, overlay flag and
     * elapsed seconds. startForegroundService obliges the service to call startForeground soon
     * after it starts.
     */
    public static void startForeground(Context context, String string, String string2, String string3, long l, boolean bl, boolean bl2, int n) {
        Context context2 = context.getApplicationContext();
        Intent intent = new Intent(context2, CallForegroundService.class).putExtra("title", string).putExtra("body", string2).putExtra("sessionId", string3).putExtra("startedAtMs", l).putExtra("isVideo", bl).putExtra("showOverlay", bl2).putExtra("elapsedSeconds", n);
        ContextCompat.startForegroundService(context2, (Intent)intent);
    }
}
