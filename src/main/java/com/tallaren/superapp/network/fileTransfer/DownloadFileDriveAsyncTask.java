/*
 * Copies a file picked through a content Uri into the app's Downloads folder off the main thread
 * and reports the outcome to a DownloadDriveResponse. doInBackground asks the provider for the
 * display name and size and strips the name down to a plain file name. It then rejects large
 * files, or reuses an existing copy of the same size, or streams the content to a free path chosen
 * by checkFile. The outcome travels in fields: filePath is set only on success and isLargeFile
 * gives the reason for a failure, and onPostExecute reads both on the main thread to call onFail
 * or onResult.
 */
package com.tallaren.superapp.network.fileTransfer;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.listeners.DownloadDriveResponse;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadFileDriveAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "DownloadFileDriveAsyncTask";
    private ApplicationController mApplication;
    private DownloadDriveResponse mListener;
    private String filePath;
    /**
     * Stays false unless the size check rejects the file, so every other failure reaches the
     * listener as onFail(false).
     */
    private boolean isLargeFile = false;
    private Uri mUri;
    private String fileName;
    private long fileSize;
    /**
     * Output of checkFile: the path to reuse when it returns true, or the first unused path to
     * write to when it returns false.
     */
    private String newFilePath;
    /**
     * Counts duplicate suffixes tried so far; as a field it keeps climbing across the recursive
     * calls of one check.
     */
    private int numbFile = 0;

    /**
     * The activity argument is accepted but not stored.
     */
    public DownloadFileDriveAsyncTask(ApplicationController app, BaseSlidingFragmentActivity activity, Uri uri, DownloadDriveResponse listener) {
        mApplication = app;
        mUri = uri;
        mListener = listener;
    }

    /**
     * Recurses through candidate names until it meets either an existing file whose length equals
     * size (true, reuse it) or a path with no file (false, write there). Example: if "a.pdf"
     * exists with a different length, numbFile becomes 1 and the name from
     * FileHelper.addNameFileDuplicate(path, 1) is checked next.
     */
    private boolean checkFile(String mFilePath, long size) {
        File file = new File(mFilePath);
        if (file.exists()) {
            if (file.length() == size) {
                this.newFilePath = mFilePath;
                return true;
            } else {
                numbFile++;
                this.newFilePath = FileHelper.addNameFileDuplicate(mFilePath, numbFile);
                Log.i(TAG, "kiem tra file: " + newFilePath);
                return checkFile(newFilePath, size);
            }
        }
        this.newFilePath = mFilePath;
        return false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // With no listener or Uri nothing is attempted and filePath stays null.
        if (mListener == null || mUri == null) {
            isLargeFile = false;
        } else {
            Cursor c = null;
            try {
                c = mApplication.getContentResolver().query(mUri, new String[]{
                        OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
                }, null, null, null);
                // A null or empty cursor leaves fileName null, which the empty-name check below
                // turns into a failure.
                if (c != null && c.moveToFirst()) {
                    int nameIndex = c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = c.getColumnIndexOrThrow(OpenableColumns.SIZE);
                    fileName = c.getString(nameIndex);
                    fileSize = c.getLong(sizeIndex);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                if (c != null) {
                    try {
                        c.close();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }
            }
            if (fileName != null) {
                // Keeps only the last path segment of the provider's display name and drops "."
                // and "..", so the target path stays inside the Downloads folder.
                fileName = new File(fileName).getName();
                if (".".equals(fileName) || "..".equals(fileName)) {
                    fileName = null;
                }
            }
            if (TextUtils.isEmpty(fileName)) {
                isLargeFile = false;
            } else {
                // Files of 104857600 bytes (100 × 1024 × 1024) or more are not copied; isLargeFile
                // lets the listener tell this case apart.
                if (fileSize >= 104857600L) {
                    isLargeFile = true;
                } else {
                    String newPathFile = Config.Storage.REENG_STORAGE_FOLDER + "/Downloads/" + fileName;
                    // A same-size file already at a candidate name is reported without copying;
                    // otherwise newFilePath already holds a free name to write to.
                    if (checkFile(newPathFile, fileSize)) {
                        filePath = newPathFile;
                    } else {
                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            input = mApplication.getContentResolver().openInputStream(mUri);
                            output = new FileOutputStream(newFilePath);
                            byte[] buffer = new byte[4096];
                            int numRead;
                            while ((numRead = input.read(buffer)) > 0) {
                                output.write(buffer, 0, numRead);
                            }
                            // Assigned only after the whole stream was copied; an exception skips
                            // this line, so filePath stays null and onPostExecute calls onFail.
                            filePath = newFilePath;
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        } finally {
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception", e);
                                }
                            }
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception", e);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (TextUtils.isEmpty(filePath)) {
            mListener.onFail(isLargeFile);
        } else {
            mListener.onResult(fileName, filePath);
        }
    }
}
