/*
 * Builds a message backup, packs it and uploads it through one shared background task. DBExporter
 * is a lazily created singleton that holds the current DBExportAsync. exportMessageAndThread
 * starts a task unless one is still marked running, and cancelBackup stops it and deletes its
 * files. The task writes every thread and its messages as JSON lines to a text file, zips it, and
 * writes the bytes from BackupSecurityHelper to a third file, deleting each earlier file as it
 * goes. On result 1, onPostExecute uploads that final file. Every outcome reaches the caller only
 * through BackupProgressListener.
 */
package com.tallaren.superapp.module.backup_restore.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackProgressV2;
import com.tallaren.superapp.common.api.FileApiImpl;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.backup_restore.BackupMessageModel;
import com.tallaren.superapp.module.backup_restore.BackupSecurityHelper;
import com.tallaren.superapp.module.backup_restore.BackupThreadMessageModel;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public class DBExporter {
    public static final String TAG = "DBExporter";
    public final static String BACKUP_ENCRYPT_NAME = "backup_message";
    public final static String BACKUP_FILE_NAME = "backup_message.txt";
    public final static String BACKUP_ZIP_NAME = "backup_message.zip";
    /**
     * Batch size for message id ranges; each query covers at most this many ids from a thread's id
     * list.
     */
    private final static int LIMIT_COUNT_PER_QUERY_SESSION = 1000;
    /**
     * Created on first getInstance call and kept for the process.
     */
    private static DBExporter mInstance;
    /**
     * Task of the latest export; isExporting and cancelBackup look only at this reference.
     */
    private DBExportAsync mDbExportAsync = null;

    /**
     * Deletes whichever of the three work files exist in the app files dir, so no earlier output
     * is left behind. Errors are only logged.
     */
    public static void clearData() {
        try {
            File fileBackupTxt = new File(ApplicationController.self().getFilesDir(), BACKUP_FILE_NAME);
            File fileBackupZip = new File(ApplicationController.self().getFilesDir(), BACKUP_ZIP_NAME);
            File fileBackupEncrypt = new File(ApplicationController.self().getFilesDir(), BACKUP_ENCRYPT_NAME);
            if (fileBackupTxt.exists()) {
                fileBackupTxt.delete();
            }
            if (fileBackupZip.exists()) {
                fileBackupZip.delete();
            }
            if (fileBackupEncrypt.exists()) {
                fileBackupEncrypt.delete();
            }
        } catch (Exception e) {
            Log.e(TAG, "clearDataBeforeExportDB: Exception", e);
        }

    }

    /**
     * Checks for null once without the lock and once with the lock held, so concurrent first calls
     * end up sharing one instance.
     */
    static DBExporter getInstance() {
        if (mInstance == null) {
            synchronized (DBExporter.class) {
                if (mInstance == null) {
                    mInstance = new DBExporter();
                }
            }
        }
        return mInstance;
    }

    private DBExporter() {
        Log.i(TAG, "singleton creator!!");
    }

    /**
     * Does nothing unless a task exists and reports running. cancel(true) may interrupt the
     * worker, and the framework then calls onCancelled instead of onPostExecute, so the listener
     * gets the string failure. Partial files are removed at once.
     */
    public void cancelBackup() {
        try {
            if (mDbExportAsync != null) {
                if (mDbExportAsync.isRunning()) {
                    mDbExportAsync.cancel(true);
                    clearData();
                    mDbExportAsync = null;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * A second call while a backup, including its upload, is running is ignored. The listener
     * passed with it is never called.
     */
    public void exportMessageAndThread(BackupProgressListener listener, int syncDesktop) {
        if (isExporting()) {
            return;
        }
        this.mDbExportAsync = new DBExportAsync(listener, syncDesktop);
        mDbExportAsync.execute();
    }

    public boolean isExporting() {
        return mDbExportAsync != null && mDbExportAsync.isRunning();
    }

    /**
     * The result is a status code. 1 means the file is ready to upload, 0 means nothing was
     * written, -1 is an IOException, -2 is any other exception and -4 is an I/O failure with under
     * 10 MiB of internal storage free. onError passes -3 for upload failures.
     */
    private static class DBExportAsync extends AsyncTask<Void, Integer, Integer> {
        BackupProgressListener mListener;
        /**
         * Stays true through the upload phase. It is cleared only by onComplete, the failure
         * branch of onPostExecute, or cancellation.
         */
        boolean isRunning = false;
        int syncDesktop;

        DBExportAsync(BackupProgressListener mListener, int syncDesktop) {
            this.mListener = mListener;
            this.syncDesktop = syncDesktop;
        }

        boolean isRunning() {
            return isRunning;
        }

        @Override
        protected void onPreExecute() {
            if (mListener != null) {
                mListener.onStartBackup();
            }
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            isRunning = true;
            // The total message count is the denominator for progress. With no messages the code
            // returns before touching any file.
            long messageCount = ApplicationController.self().getMessageBusiness().getMessageNumbers();
            if (messageCount == 0) {
                return 0;
            }

            // Needed because the text file is opened in MODE_APPEND below. Leftover content would
            // otherwise be prepended to this backup.
            DBExporter.clearData();

            try {
                int countEntry = 0;
                Gson gson = new Gson();
                CopyOnWriteArrayList<ThreadMessage> threadMessageArrayList = ApplicationController.self().getMessageBusiness().getThreadMessageArrayList();
                if (threadMessageArrayList != null && threadMessageArrayList.size() > 0) {
                    // The file is only created when at least one thread exists. Otherwise
                    // countEntry stays 0 and the method returns 0.
                    FileOutputStream fOut = ApplicationController.self().openFileOutput(BACKUP_FILE_NAME, Context.MODE_APPEND);
                    OutputStreamWriter osw = new OutputStreamWriter(fOut);
                    PrintWriter pw = new PrintWriter(osw);
                    int currentCompleteEntry = 0;
                    for (ThreadMessage entry : threadMessageArrayList) {
                        // Write thread_message
                        BackupThreadMessageModel threadMessageModel = BackupUtils.convertToBackupThreadMessageModel(entry, new BackupThreadMessageModel());
                        // Khi doc file chat len server, neu phan tu dau la 1 thi do la threadMessage
                        pw.println("1" + gson.toJson(threadMessageModel));
                        // Write message
                        ArrayList<Integer> retList = ApplicationController.self().getMessageBusiness().loadAllMessagesByThreadId(entry.getId());
                        // Lan luot doc limitCount chat
                        if (retList != null && retList.size() > 0) {
                            // The first batch ends at index min(size, 1000) - 1. For 500 ids limit
                            // is 499, giving one query, after which idx becomes 500 and the loop
                            // ends.
                            int idx = 0;
                            int sizeIds = retList.size();
                            int limit;
                            if (LIMIT_COUNT_PER_QUERY_SESSION > sizeIds) {
                                limit = sizeIds - 1;
                            } else {
                                limit = LIMIT_COUNT_PER_QUERY_SESSION - 1;
                            }
                            do {
                                // The ids at the batch's first and last positions are passed as
                                // the bounds of the query for this thread.
                                CopyOnWriteArrayList<BackupMessageModel> retMessages = ApplicationController.self().getMessageBusiness().getTextMessagesWithinIds(entry,
                                        retList.get(idx), retList.get(limit));
                                // Moves to the next batch and clamps its end to the last index.
                                // For 2500 ids the batches are 0–999, 1000–1999 and then
                                // 2000–2499, where 2000+1000 > 2500 clamps limit to 2499. After
                                // that idx becomes 2500 and the loop stops.
                                idx = limit + 1;
                                if ((idx + LIMIT_COUNT_PER_QUERY_SESSION) > sizeIds) {
                                    limit = sizeIds - 1;
                                } else {
                                    limit += LIMIT_COUNT_PER_QUERY_SESSION;
                                }

                                if (retMessages != null && retMessages.size() > 0) {
                                    for (BackupMessageModel msg : retMessages) {
                                        // Message lines carry plain Gson JSON with no leading
                                        // marker, unlike the thread lines above.
                                        pw.println(gson.toJson(msg));
                                        countEntry++;
                                        // Percentage of all messages written so far. Progress is
                                        // published only when the whole percent rises. With 2000
                                        // messages that is once per 20 messages, 100 events rather
                                        // than 2000.
                                        int currentCompleteMessage = (int) ((countEntry * 1.0f / messageCount) * 100);
                                        if (currentCompleteMessage > currentCompleteEntry) {
                                            currentCompleteEntry = currentCompleteMessage;
                                            publishProgress(currentCompleteMessage);
                                        }
                                    }
                                }
                            } while (idx < sizeIds);
                        }

                    }

                    // The writers are closed outermost first. Closing the PrintWriter flushes
                    // buffered text to the file before zipping.
                    pw.close();
                    osw.close();
                    fOut.close();
                }

                // File empty
                if (countEntry == 0) {
                    return 0;
                }

            } catch (IOException e) {
                Log.e(TAG, "can not backup thread", e);
                // The same 10 MiB free-space test separates -4 from -1 in all three stages. So any
                // I/O failure with little free storage is reported as low storage.
                if (BackupUtils.getAvailableInternalMemorySize() < 10 * 1024 * 1024) {
                    if (LogFileSaver.getInstance() != null) {
                        LogFileSaver.getInstance().writeLog("DBExporter: Khong du bo nho");
                    }
                    return -4;
                } else {
                    if (LogFileSaver.getInstance() != null) {
                        LogFileSaver.getInstance().writeLog("DBExporter: loi " + "BACKUP_CODE_FAIL_IOEXCEPTION : " + e.toString());
                    }
                    return -1;
                }
            } catch (Exception e) {
                Log.e(TAG, "can not backup thread", e);
                if (LogFileSaver.getInstance() != null) {
                    LogFileSaver.getInstance().writeLog("DBExporter: loi " + "BACKUP_CODE_FAIL_EXCEPTION : " + e.toString());
                }
                return -2;
            }

            File fileBackupEncrypt = null;
            File fBackupZip;
            try {
                fBackupZip = new File(ApplicationController.self().getFilesDir(), BACKUP_ZIP_NAME);
                File fileBackupTxt = new File(ApplicationController.self().getFilesDir(), BACKUP_FILE_NAME);
                // The text file is stored inside the zip under the name BACKUP_FILE_NAME. It is
                // deleted only after zipFile returns without throwing.
                BackupUtils.zipFile(fileBackupTxt, fBackupZip, BACKUP_FILE_NAME);
                fileBackupTxt.delete();
            } catch (IOException e) {
                Log.e(TAG, "can not zip file", e);
                if (BackupUtils.getAvailableInternalMemorySize() < 10 * 1024 * 1024) {
                    if (LogFileSaver.getInstance() != null) {
                        LogFileSaver.getInstance().writeLog("DBExporter: Khong du bo nho de zip file");
                    }
                    return -4;
                } else {
                    if (LogFileSaver.getInstance() != null) {
                        LogFileSaver.getInstance().writeLog("DBExporter: loi IOEXception khi zip file : " + e.toString());
                    }
                    return -1;
                }
            } catch (Exception e) {
                Log.e(TAG, "can not zip file", e);
                if (LogFileSaver.getInstance() != null) {
                    LogFileSaver.getInstance().writeLog("DBExporter: loi Exception khi zip file : " + e.toString());
                }
                return -2;
            }


            try {
                // The whole zip is read into memory as the byte array from BackupSecurityHelper
                // and written to the final file. Memory use grows with the zip size.
                InputStream inStream = new FileInputStream(fBackupZip);
                byte[] bytes = BackupSecurityHelper.getBytesFromInputStream(inStream);
                fileBackupEncrypt = new File(ApplicationController.self().getFilesDir(), BACKUP_ENCRYPT_NAME);
                FileOutputStream fos = new FileOutputStream(fileBackupEncrypt);
                fos.write(bytes);
                // The zip is deleted before the streams are closed. If the write throws, control
                // skips this line and the zip stays on disk.
                fBackupZip.delete();
                inStream.close();
                fos.close();
            } catch (IOException e) {
                Log.e(TAG, "can not encrypt file", e);
                try {
                    // This is null only when the failure happened before the final file's path was
                    // set. Otherwise the partial final file is removed.
                    if (fileBackupEncrypt != null) {
                        fileBackupEncrypt.delete();
                    }
                } catch (Exception e1) {
                }
                if (BackupUtils.getAvailableInternalMemorySize() < 10 * 1024 * 1024) {
                    if (LogFileSaver.getInstance() != null) {
                        LogFileSaver.getInstance().writeLog("DBExporter: khong du bo nho khi ma hoa file : " + e.toString());
                    }
                    return -4;
                } else {
                    if (LogFileSaver.getInstance() != null) {
                        LogFileSaver.getInstance().writeLog("DBExporter: loi IO khi ma hoa file : " + e.toString());
                    }
                    return -1;
                }
            } catch (Exception e) {
                Log.e(TAG, "can not encrypt file", e);
                try {
                    if (fileBackupEncrypt != null) {
                        fileBackupEncrypt.delete();
                    }
                } catch (Exception e1) {

                }
                if (LogFileSaver.getInstance() != null) {
                    LogFileSaver.getInstance().writeLog("DBExporter: EXCEPTION khi ma hoa file : " + e.toString());
                }
                return -2;
            }

            return 1;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (mListener != null && values != null && values.length > 0) {
                int value = values[0];
                mListener.onBackupProgress(value);
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A null result returns early without calling the listener or clearing isRunning.
            if (integer == null) {
                return;
            }
            switch (integer) {
                // Upload progress starts at 0 here, before the file is handed to FileApiImpl along
                // with the syncDesktop flag.
                case 1:
                    if (mListener != null) {
                        mListener.onBackupUploadProgress(0);
                    }

                    final File fileBackupEncrypt = new File(ApplicationController.self().getFilesDir(), BACKUP_ENCRYPT_NAME);
                    FileApiImpl fileApi = new FileApiImpl();
                    fileApi.uploadBackupFile(fileBackupEncrypt.getAbsolutePath(), syncDesktop, new ApiCallbackProgressV2<String>() {
                        @Override
                        public void onProgress(float percentage) {
                            Log.d(TAG, "uploadProgress: " + percentage);
                            if (mListener != null) {
                                // Fractional upload percentages are truncated to whole numbers for
                                // the listener.
                                mListener.onBackupUploadProgress((int) percentage);
                            }
                        }

                        @Override
                        public void onComplete() {
                            Log.d(TAG, "uploadComplete");
                            // delete
                            fileBackupEncrypt.delete();
                            mListener = null;
                            isRunning = false;
                        }

                        @Override
                        public void onError(String s) {
                            Log.e(TAG, "uploadError: " + s);
                            if (mListener != null) {
                                // Upload errors are reported as -3. This callback neither deletes
                                // the file nor resets isRunning.
                                mListener.onBackupFail(-3);
                            }
                        }

                        @Override
                        public void onSuccess(String s, String s1) throws JSONException {
                            Log.d(TAG, "uploadSuccess: " + s + " --- " + s1);
                            // Success reports 100 and completion, then drops the listener so a
                            // later callback cannot report again.
                            if (mListener != null) {
                                mListener.onBackupUploadProgress(100);
                                mListener.onBackupComplete();
                                mListener = null;
                            }
                            // Save last backup time
                            SharedPreferences sharePref = ApplicationController.self().getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
                            if (sharePref != null) {
                                sharePref.edit().putLong("BackupLastTime", System.currentTimeMillis()).apply();
                            }
                        }
                    });

                    break;
                // Every non-1 code, including 0, is passed to the listener as an integer failure,
                // and the task is marked finished.
                default:
                    if (mListener != null) {
                        mListener.onBackupFail(integer);
                        mListener = null;
                    }
                    isRunning = false;
                    break;
            }
        }

        @Override
        protected void onCancelled(Integer integer) {
            isRunning = false;
            super.onCancelled(integer);
            if (mListener != null) {
                mListener.onBackupFail("Backup was cancelled!");
                mListener = null;
            }
        }

        @Override
        protected void onCancelled() {
            isRunning = false;
            super.onCancelled();
            if (mListener != null) {
                mListener.onBackupFail("Backup was cancelled!");
                mListener = null;
            }
        }

    }

    /**
     * Callbacks run on the main thread. They start with onStartBackup and continue with packing
     * and then upload progress. They end with onBackupComplete or one of the onBackupFail
     * overloads.
     */
    public interface BackupProgressListener {
        void onStartBackup();

        void onBackupProgress(int progress);

        void onBackupFail(int errorCode);

        void onBackupFail(String message);

        void onBackupUploadProgress(int progress);

        void onBackupComplete();
    }
}
