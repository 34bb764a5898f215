/*
 * Copies the files shared in an intent's ClipData into the app's Downloads folder and wraps each
 * copy in a ReengMessage. The listener must be set before execute, because onPreExecute and
 * onPostExecute report start and finish to it on the main thread. For each URI, doInBackground
 * reads the name and size through the ContentResolver and keeps only the last path segment of the
 * name. Items of 100 MB or more are skipped, and an existing same-size file is reused instead of
 * copied. The result holds at most nine messages and is reported together with the number of items
 * selected.
 */
package com.tallaren.superapp.network.fileTransfer;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GetMultiFileAsyncTask extends AsyncTask<Void, Void, ArrayList<ReengMessage>> {
    private static final String TAG = "GetMultiFileAsyncTask";
    private WeakReference<ApplicationController> mApplication;
    private Intent intent;
    private GetMultiFileListener listener;
    /**
     * Set to true when an item is skipped for size and to false when an item has no usable name,
     * so it reflects the last such item of the run.
     */
    private boolean isLargeFile = false;
    /**
     * Suffix counter for duplicate names; it is shared by every item in one run and never reset,
     * so suffixes keep rising across items.
     */
    private int numbFile = 0;
    private int totalItems = 0;

    public GetMultiFileAsyncTask(ApplicationController app, Intent intent) {
        mApplication = new WeakReference<>(app);
        this.intent = intent;
    }

    /**
     * Returns the path of an existing file whose length equals sizeFile, or null once a probed
     * name does not exist. A same-named file of another size makes it retry with the next counter
     * value, e.g. numbFile 0 becomes 1 and the name from FileHelper.addNameFileDuplicate is
     * checked.
     */
    private String checkFileGetPath(String filePath, long sizeFile) {
        File f = new File(filePath);
        if (f.exists()) {
            long size = f.length();
            if (size != sizeFile) {
                numbFile++;
                String newFilePath = FileHelper.addNameFileDuplicate(filePath, numbFile);
                Log.i(TAG, "kiem tra file: " + newFilePath);
                return checkFileGetPath(newFilePath, sizeFile);
            } else {
                return filePath;
            }
        } else {
            return null;
        }
    }

    /**
     * Drops any directory part of the provider's display name, so "a/b/c.pdf" gives "c.pdf"; "."
     * and ".." give "", which the caller treats as no name.
     */
    private static String toLocalFileName(String displayName) {
        String name = new File(displayName).getName();
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

    /**
     * Only an extension exactly equal to "png" or "jpg" makes an image message; anything else,
     * such as "jpeg", becomes a file message. An empty path gives null.
     */
    private ReengMessage getMessage(String path, String fileName) {
        if (!TextUtils.isEmpty(path)) {
            ReengMessage message = new ReengMessage();
            message.setFilePath(path);
            String extension = FileHelper.getExtensionFile(path);
            if ("png".equals(extension) || "jpg".equals(extension)) {
                message.setMessageType(ReengMessageConstant.MessageType.image);
            } else {
                message.setMessageType(ReengMessageConstant.MessageType.file);
            }
            message.setFileName(fileName);
            return message;
        } else {
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onStartTask();
    }

    public void setListener(GetMultiFileListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<ReengMessage> doInBackground(Void... voids) {
        // Without an intent or ClipData the listener gets a null list and totalItems stays 0.
        if (intent == null) {
            isLargeFile = false;
            return null;
        }
        ClipData data = intent.getClipData();

        if(data == null){
            isLargeFile = false;
            return null;
        }

        totalItems = data.getItemCount();

        ArrayList<ReengMessage> list = new ArrayList<>();
        ContentResolver cr = mApplication.get().getContentResolver();
        for (int i = 0; i < data.getItemCount(); i++) {
            Cursor cursor = null;
            Uri uri = data.getItemAt(i).getUri();
            String fileName = "";
            // If the query finds no row or throws, the name stays empty and the size stays 0, so
            // the item is skipped below.
            long fileSize = 0;
            // get file name, file length
            try {
                String[] projection = new String[]{
                        OpenableColumns.DISPLAY_NAME,
                        OpenableColumns.SIZE
                };
                cursor = cr.query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                    fileName = cursor.getString(nameIndex);
                    fileSize = cursor.getLong(sizeIndex);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }
            }
            //copy
            String filePath = "";
            String localName = TextUtils.isEmpty(fileName) ? "" : toLocalFileName(fileName);
            if (TextUtils.isEmpty(localName)) {
                isLargeFile = false;
                filePath = "";
            } else {
                // validate size (100 MB)
                if (fileSize >= 104857600L) {
                    // The item is skipped but the loop goes on with the next one.
                    isLargeFile = true;
                    filePath = "";
                } else {
                    // copy file
                    String path = Config.Storage.REENG_STORAGE_FOLDER + "/Downloads/" + localName;
                    // A non-empty result means an identical-size file is already stored, so no
                    // copy is made.
                    filePath = checkFileGetPath(path, fileSize);
                    if (TextUtils.isEmpty(filePath)) {
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try {
                            inputStream = cr.openInputStream(uri);
                            // FileOutputStream truncates any existing file at this path before
                            // writing.
                            outputStream = new FileOutputStream(path);
                            byte[] buffer = new byte[4 * 1024]; // or other buffer size
                            int read;
                            while ((read = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, read);
                            }
                            filePath = path;
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            // A failed copy gives a null path, so no message is added for this
                            // item.
                            filePath = null;
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception", e);
                                }
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception", e);
                                }
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(filePath)) {
                ReengMessage msg = getMessage(filePath, fileName);
                list.add(msg);
                // Stops after nine messages even if more items were selected.
                if (list.size() == 9) {
                    break;
                }
            } else {
                Log.e(TAG, "file not found: ");
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<ReengMessage> list) {
        // totalItems counts the selected items and can exceed the list size when items were
        // skipped or the cap was hit.
        if (listener != null) listener.onFinishTask(totalItems, list);
    }

    public interface GetMultiFileListener {
        void onStartTask();

        void onFinishTask(int numSelectedFiles, ArrayList<ReengMessage> list);
    }
}
