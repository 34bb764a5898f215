package telemetry;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.camera.DispatchRunnable2;

/** Polls every 100 ms whether the activity is still in picture-in-picture and tears the session down once it is not. */
public final class PipWatcher {
    public final Activity activity;
    public Handler handler;
    public DispatchRunnable2 pendingCheck;

    public PipWatcher(Activity activity, PipSession session) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingCheck = new DispatchRunnable2(16, this, session);
        handler.postDelayed(pendingCheck, 100);
    }
}
