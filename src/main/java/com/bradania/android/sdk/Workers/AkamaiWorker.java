/*
 * Runs one speed test as a WorkManager job and reports whether it finished without error. doWork
 * copies the worker's input Data into a Bundle, starts a SpeedTestTask with a callback, then loops
 * on the worker thread until that callback sets one of two flags or ten minutes pass. The callback
 * is the only writer of those flags, and the job returns success only when it has reported no
 * error. When WorkManager asks for foreground details, the worker supplies a notification from
 * NotificationFactory under id 101.
 */
package com.bradania.android.sdk.Workers;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.bradania.android.sdk.SpeedTestTask;
import com.bradania.android.sdk.Public.Logger;
import com.bradania.android.sdk.utils.NotificationFactory;

public class AkamaiWorker extends Worker {

    /**
     * Both flags start false and are set together by the callback from getNewSpeedTestCallback, so
     * the loop in doWork keeps running until the first onExit call or the time limit.
     */
    private boolean isError = false;
    private boolean isSuccess = false;

    public AkamaiWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Integer keys use -1 as the "absent" marker, so an input value of exactly -1 is dropped just
     * like a missing key. For example, port 8080 is copied, but port -1 leaves no "port" entry.
     * String keys are copied only when non-null. tcpNoDelay and routerPing are always written and
     * default to true when the input lacks them.
     */
    private Bundle buildInputBundle(Data data) {
        Bundle result = new Bundle();

        if (data.getString("protocol") != null)
            result.putString("protocol", data.getString("protocol"));
        if (data.getString("host") != null)
            result.putString("host", data.getString("host"));
        if (data.getInt("sleep", -1) != -1)
            result.putInt("sleep", data.getInt("sleep", -1));
        if (data.getInt("testDuration", -1) != -1)
            result.putInt("testDuration", data.getInt("testDuration", -1));
        if (data.getInt("port", -1) != -1)
            result.putInt("port", data.getInt("port", -1));

        result.putBoolean("tcpNoDelay", data.getBoolean("tcpNoDelay", true));

        if (data.getString("city") != null)
            result.putString("city", data.getString("city"));

        result.putBoolean("routerPing", data.getBoolean("routerPing", true));
        if (data.getInt("pingCount", -1) != -1)
            result.putInt("pingCount", data.getInt("pingCount", -1));
        if (data.getInt("pingTimeout", -1) != -1)
            result.putInt("pingTimeout", data.getInt("pingTimeout", -1));
        if (data.getInt("pingDeadline", -1) != -1)
            result.putInt("pingDeadline", data.getInt("pingDeadline", -1));
        if (data.getInt("pingSleep", -1) != -1)
            result.putInt("pingSleep", data.getInt("pingSleep", -1));

        return result;
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.log("AkamaiWorker::onStartJob()");

        Bundle data = buildInputBundle(getInputData());

        // The callback is created before start so that a result reported at any point during the
        // test reaches this worker's flags.
        SpeedTestTask speedTestTask = new SpeedTestTask(getNewSpeedTestCallback());
        speedTestTask.start(getApplicationContext(), data);

        // The timer starts after start returns, so the ten-minute (600000 ms) limit counts only
        // time spent waiting for the callback.
        long timerStart = System.currentTimeMillis();

        // Wait until the test reports back or 10 minutes have passed
        while (System.currentTimeMillis() - timerStart < 600000L
                && !isError && !isSuccess) {
        }

        Logger.log("AkamaiWorker: FINISHED! isSuccess: " + (isSuccess) + " | " +
                "isError: " + (isError) + " | " +
                "timeout: " + (System.currentTimeMillis() - timerStart < 300000L));

        // A timeout leaves isSuccess false, so it yields failure just as a reported error does.
        return isSuccess ?
                Result.success() : Result.failure();
    }

    private SpeedTestTask.ResultCallback getNewSpeedTestCallback() {
        return new SpeedTestTask.ResultCallback() {
            @Override
            public void onExit(boolean isError) {
                Logger.log("AkamaiWorker::Exit callback fired | isError = " + isError);
                // AkamaiWorker.this is needed because the parameter isError shadows the outer
                // field of the same name.
                AkamaiWorker.this.isError = isError;
                AkamaiWorker.this.isSuccess = !isError;
            }
        };
    }

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // The completer is filled at once inside the lambda, so the returned future is already
        // complete when WorkManager receives it.
        return CallbackToFutureAdapter.getFuture(completer -> setForegroundNotification(completer));
    }

    /**
     * Supplies the notification used when the worker runs in the foreground.
     */
    private Object setForegroundNotification(CallbackToFutureAdapter.Completer<ForegroundInfo> completer) {
        completer.set(new ForegroundInfo(
                101,
                NotificationFactory.createNotification(getApplicationContext())
        ));
        // CallbackToFutureAdapter uses this returned object only as a debug label for the future.
        return "Completer";
    }
}
