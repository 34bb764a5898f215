/*
 * Rebuilds the call notification through CallForegroundService.buildNotification, optionally with
 * a bitmap decoded from a file path, and posts it under a fixed id.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import com.tallaren.superapp.CallForegroundService;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void updateCallNotification(Context context, String string2, String string3, String string4, String string5, long l, boolean bl, Bundle bundle) {
        // No path means no bitmap; decodeFile also returns null for a file it cannot decode.
        Bitmap bitmap = string5 != null ? BitmapFactory.decodeFile((String)string5) : null;
        NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
        // The fixed id 4201 makes each call replace the notification posted before instead of
        // adding another.
        notificationManager.notify(4201, CallForegroundService.buildNotification(context, string3, string4, string2, l, bl, bitmap, bundle));
    }
}
