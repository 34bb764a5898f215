// Stand-in for the share_plus plugin's chooser receiver (dev.fluttercommunity.plus.share); the plugin is not served.
// The share chooser's PendingIntent reaches this receiver with the component the user picked; a holds it
// (flattened) so the share result can report it, and is cleared before each share.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SharePlusPendingIntent extends BroadcastReceiver {
    public static String a = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
        if (chosen != null) {
            a = chosen.flattenToString();
        }
    }
}
