package app.share2;

import an.q_2;

import android.content.Intent;

import bn.u_2;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultListener implements u_2 {

    public q_2 pendingResult;
    public AtomicBoolean resultSent;


    /**
     * resultCode and data are ignored; the result reported is always SharePlusPendingIntent.a.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code of the share activity
        if (requestCode == 22643) {
            String result = SharePlusPendingIntent.a;
            // Delivers at most once. If pendingResult is null when the flag flips, nothing is sent
            // afterwards.
            if (this.resultSent.compareAndSet(false, true)) {
                q_2 pendingResult = this.pendingResult;
                if (pendingResult != null) {
                    pendingResult.success(result);
                    this.pendingResult = null;
                }
            }
            return true;
        }
        return false;
    }

}
