/*
 * A process-wide singleton. The on/off flag lives in private SharedPreferences, so it survives
 * restarts. Log lines and saveFile copies all run on one single-thread executor in the order they
 * were submitted, which keeps writes from interleaving. It also means a copy sees every line
 * queued before it. saveFile moves the contents out and deletes the log, so later lines start a
 * fresh file.
 */
package com.lordenix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The debug log file: while switched on (LogDebugHelper) each line is appended with its time to
 * a file in the app's files folder; saveFile copies it out for upload.
 */
public class LogFileSaver {
    private static final String PREF_NAME = "log_file_saver";
    private static final String PREF_ENABLED = "log_enabled";
    private static final String LOG_FILE = "debug_log.txt";
    private static LogFileSaver mInstance;

    private final Context mContext;
    private final SharedPreferences mPref;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public interface SaveFileListener {
        void onSaveFileSuccess(String filePath);
    }

    private LogFileSaver(Context context) {
        // Falls back to the given context when it has no application context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LogFileSaver getInstance(Context context) {
        // With a null context and no instance yet, nothing is created and null is returned.
        if (mInstance == null && context != null) mInstance = new LogFileSaver(context);
        return mInstance;
    }

    /** The saver made by getInstance(Context) (the Application makes it at start); null before that. */
    public static synchronized LogFileSaver getInstance() {
        return mInstance;
    }

    public boolean isEnabled() {
        // Defaults to false, so nothing is written until logging is switched on.
        return mPref.getBoolean(PREF_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        // apply persists in the background, but the in-memory value changes at once, so the next
        // isEnabled call already sees it.
        mPref.edit().putBoolean(PREF_ENABLED, enabled).apply();
    }

    public File getLogFile() {
        return new File(mContext.getFilesDir(), LOG_FILE);
    }

    public void writeLog(String content) {
        if (!isEnabled()) return;
        // The timestamp is taken on the calling thread. It therefore marks when writeLog was
        // called, not when the queued write runs.
        final String line = mFormat.format(new Date()) + " " + content + "\n";
        mExecutor.execute(() -> {
            // The true argument opens the file for appending, and the file is created if it does
            // not exist.
            try (FileWriter writer = new FileWriter(getLogFile(), true)) {
                writer.write(line);
            } catch (IOException e) {
                android.util.Log.e("LogFileSaver", "writeLog", e);
            }
        });
    }

    public void saveLog(String content) {
        writeLog(content);
    }

    /** Copies the log to a new file and hands its path on the main thread; "" when there is no log. */
    public void saveFile(SaveFileListener listener) {
        mExecutor.execute(() -> {
            String path = "";
            File log = getLogFile();
            // A missing or empty log skips the copy, so the listener receives "".
            if (log.exists() && log.length() > 0) {
                File dir = mContext.getExternalFilesDir(null);
                // The copy is named log_ followed by the current milliseconds, in the external
                // files folder. It goes to the internal files folder when getExternalFilesDir
                // returns null.
                File out = new File(dir != null ? dir : mContext.getFilesDir(), "log_" + System.currentTimeMillis() + ".txt");
                try (InputStream in = new FileInputStream(log); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                    // path is set and the log deleted only after the whole copy succeeds. On an
                    // IOException the path stays "" and the log is kept for the next attempt.
                    path = out.getAbsolutePath();
                    log.delete();
                } catch (IOException e) {
                    android.util.Log.e("LogFileSaver", "saveFile", e);
                }
            }
            final String result = path;
            // With a null listener nothing is posted. Otherwise the callback always runs on the
            // main thread, even when the path is "".
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSaveFileSuccess(result));
        });
    }
}
