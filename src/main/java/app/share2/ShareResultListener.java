/*
 * Completes a pending share call when the share activity returns, replying to the Flutter result
 * at most once.
 */
package app.share2;

import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultListener implements PluginRegistry.ActivityResultListener {

    public MethodChannel.Result pendingResult;
    public AtomicBoolean resultSent;


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code of the share activity
        if (requestCode == 22643) {
            String result = SharePlusPendingIntent.a;
            // compareAndSet lets only the first matching result through. Later ones still return
            // true but send nothing.
            if (this.resultSent.compareAndSet(false, true)) {
                MethodChannel.Result pendingResult = this.pendingResult;
                if (pendingResult != null) {
                    pendingResult.success(result);
                    // Clearing the reference drops the finished call so it cannot be answered
                    // again.
                    this.pendingResult = null;
                }
            }
            // resultCode and data are not read, and true marks the result as handled.
            return true;
        }
        return false;
    }

}
