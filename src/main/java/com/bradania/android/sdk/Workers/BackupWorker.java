/*
 * Uploads locally stored log rows from the Room LogDao and deletes each row once its sender
 * reports success, so unsent rows stay for a later run. The work runs only when forced through
 * input data, when a feature flag allows backup without Wi-Fi, or when Wi-Fi is connected. Rows
 * older than seven days are deleted without sending. Other rows go to a sender chosen by their
 * type string, except passive rows, which are collected and posted as JSON arrays in batches
 * through PassiveWorker.sendLogToServer. The last backup time written to AppSettings is what
 * AlarmReceiver compares against its one-hour gap.
 */
package com.bradania.android.sdk.Workers;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.bradania.android.sdk.Public.Logger;
import com.bradania.android.sdk.Room.AppDatabase;
import com.bradania.android.sdk.Room.LogDao;
import com.bradania.android.sdk.Room.LogEntry;
import com.bradania.android.sdk.SpeedTestTask;
import com.bradania.android.sdk.results.speed.SpeedLogSender;
import com.bradania.android.sdk.results.wifi.WifiLogSender;
import com.bradania.android.sdk.connection.ConnectionIssueReporter;
import com.bradania.android.sdk.commands.DbClearCommands;
import com.bradania.android.sdk.cell.CellLogSender;
import com.bradania.android.sdk.utils.DeviceUtils2;
import com.bradania.android.sdk.utils.NotificationFactory;
import com.bradania.android.sdk.utils.AppSettings;
import com.bradania.android.sdk.utils.EventTracker;

import features.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupWorker extends Worker {

    /**
     * This is the largest number of passive rows sent in one request.
     */
    private int batchSize = 100;

    public BackupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Logger.init(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Logger.log("BackupWorker - STARTED");

            EventTracker.getInstance().logEvent(getApplicationContext(), EventTracker.EventType.BACKUP_WORKER_START);
            // Because of short-circuit evaluation, a forced run or an allowed backup without Wi-Fi
            // skips the Wi-Fi check entirely.
            if (getInputData().getBoolean("IS_FORCE_KEY", false)
                    || FeatureFlags.getInstance(getApplicationContext()).isBackupWithoutWifiAllowed()
                    || DeviceUtils2.isWifiConnected(getApplicationContext())) {

                LogDao logDao = AppDatabase.getDatabase(getApplicationContext()).logDao();
                List<LogEntry> userList;
                // If loading every row runs out of memory, rows older than 7 days (604800000 ms)
                // are pruned and the load is retried. On a second failure, rows older than 3 days
                // are pruned. The third load is unguarded, so a further OutOfMemoryError reaches
                // the outer Throwable catch.
                try {
                    userList = logDao.getAll();
                } catch (OutOfMemoryError e) {
                    logDao.deleteOlderThan(System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L));
                    try {
                        userList = logDao.getAll();
                    } catch (OutOfMemoryError e1) {
                        logDao.deleteOlderThan(System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000L));
                        userList = logDao.getAll();
                    }
                }

                List<LogEntry> passiveLogList = new ArrayList<>();
                Logger.log("===== DATA FROM DB ======");
                // Rows whose type matches no branch are left in the table unchanged.
                for (LogEntry entry : userList) {
                    Logger.log(entry.time + "|" + entry.type);
                    // The age check comes before type dispatch, so expired rows of every type are
                    // removed unsent. For logC, logS and logPassive, a clear event is also
                    // recorded.
                    if (System.currentTimeMillis() - entry.time > 7 * 24 * 60 * 60 * 1000L) {
                        Logger.log("Removing sample...");
                        DbClearCommands.ClearLogType clearLogType = toClearType(entry.type);
                        if (clearLogType != null) {
                            EventTracker.getInstance().logDbClear(getApplicationContext(), clearLogType);
                        }
                        logDao.delete(entry);
                    } else if (entry.type.contentEquals("logA")) {
                        // The task is built with no callback because it is used here only for
                        // sendLog, not to run a test.
                        SpeedTestTask speedTestTask = new SpeedTestTask(null);
                        if (speedTestTask.sendLog(getApplicationContext(), entry.data)) {
                            logDao.delete(entry);
                        }
                    } else if (entry.type.contentEquals("logConnectionIssue")) {
                        ConnectionIssueReporter connectionIssueReporter = new ConnectionIssueReporter(getApplicationContext());
                        if (connectionIssueReporter.send(entry.data, 0)) {
                            logDao.delete(entry);
                        }
                    } else if (entry.type.contentEquals("logC")) {
                        if (CellLogSender.send(getApplicationContext(), entry.data)) {
                            logDao.delete(entry);
                        }
                    } else if (entry.type.contentEquals("logS")) {
                        if (SpeedLogSender.send(getApplicationContext(), entry.data)) {
                            logDao.delete(entry);
                        }
                    } else if (entry.type.contentEquals("logW")) {
                        if (WifiLogSender.send(getApplicationContext(), entry.data)) {
                            logDao.delete(entry);
                        }
                    } else if (entry.type.contentEquals("logPassive")) {
                        // Passive rows are not deleted here; they are deleted only after their
                        // batch is sent successfully below.
                        passiveLogList.add(entry);
                    } else if (entry.type.contentEquals("logSdkDebug")) {
                        if (System.currentTimeMillis() - entry.time > 7 * 24 * 60 * 60 * 1000L) {
                            logDao.delete(entry);
                        } else if (EventTracker.sendSdkDebugLog(entry.data)) {
                            logDao.delete(entry);
                        }
                    }
                }
                Logger.log("BackupWorker: passiveLogList size -> " + passiveLogList.size());

                if (!passiveLogList.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    List<LogEntry> sentLogEntry = new ArrayList<>();
                    // Passive logs are sent in batches of batchSize entries
                    for (int i = 0; i < passiveLogList.size(); i++) {
                        // A row whose data is not valid JSON is left out of the batch and is not
                        // deleted, so it stays in the table. It still advances i, so that batch
                        // holds fewer than batchSize rows.
                        try {
                            jsonArray.put(new JSONObject(passiveLogList.get(i).data));
                            sentLogEntry.add(passiveLogList.get(i));
                        } catch (JSONException e) {
                            Logger.logException(e);
                        }
                        // A batch is sent every batchSize rows and once more at the last row. For
                        // example, 250 rows are sent after i = 99, 199 and 249, in batches of 100,
                        // 100 and 50.
                        if ((i + 1) % batchSize == 0 || i == passiveLogList.size() - 1) {
                            Logger.log("BackupWorker:SENDING: i = " + i);
                            boolean success = PassiveWorker.sendLogToServer(getApplicationContext(), jsonArray.toString());
                            if (success) {
                                // Only the rows of the batch just sent are deleted. After a
                                // failure they remain for the next run.
                                logDao.delete(sentLogEntry.toArray(new LogEntry[sentLogEntry.size()]));
                                Logger.log("BackupWorker:SENT");

                                Bundle bundle = new Bundle();
                                bundle.putString("state", "BW_SENT_PM");
                                DeviceUtils2.reportState(getApplicationContext(), bundle);
                            } else {
                                Logger.log("@ BackupWorker: SENDING - FAILED!");
                            }
                            // The batch is reset whether or not sending succeeded, so a failed
                            // batch is not retried within this run.
                            sentLogEntry.clear();
                            jsonArray = new JSONArray();
                        }
                    }
                }

                // The timestamp is written even when some sends failed. It is not written when the
                // connectivity condition skips the work.
                AppSettings.getInstance(getApplicationContext()).setLastBackupTime(System.currentTimeMillis());
                Logger.log("BackupWorker - FINISHED");
            } else {
                Logger.log("! BackupWorker: isConnectedWifi == false");
            }
        } catch (Throwable e) {
            Logger.logException(e);
        }
        // The result is success in every case, including after an exception, so WorkManager never
        // retries this job.
        return Result.success();
    }

    /**
     * Only three types have a clear-event mapping. Any other type returns null, and no event is
     * logged for it.
     */
    private DbClearCommands.ClearLogType toClearType(String type) {
        if (type.contentEquals("logC"))
            return DbClearCommands.ClearLogType.DB_CLEAR_LOG_C;
        else if (type.contentEquals("logS"))
            return DbClearCommands.ClearLogType.DB_CLEAR_LOG_S;
        else if (type.contentEquals("logPassive"))
            return DbClearCommands.ClearLogType.DB_CLEAR_LOG_PM;
        else
            return null;
    }

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // The foreground notification uses id 101, the same id AkamaiWorker uses.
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
