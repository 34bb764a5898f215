/*
 * Makes sure both files of a GIF message, a PNG thumbnail and the GIF image, are on local storage,
 * then records their paths and a status on the message and saves it. doInBackground treats each
 * file the same way. It reuses the path from StickerBusiness.getGifFilePath if a file is already
 * there, and otherwise downloads the image domain plus the id through downloadFile. The message
 * object is the shared state: doInBackground writes paths and status and persists them, then
 * onPostExecute reads the status on the main thread to decide whether to refresh the thread.
 */
package com.tallaren.superapp.network.fileTransfer;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadGifAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = DownloadGifAsyncTask.class.getSimpleName();
    private ApplicationController mApplication;
    private ReengMessage gifMessage;
    private ReengAccountBusiness mAccountBusiness;
    private StickerBusiness mStickerBusiness;
    private MessageBusiness mMessageBusiness;

    public DownloadGifAsyncTask(ApplicationController app, ReengMessage message) {
        this.mApplication = app;
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mStickerBusiness = mApplication.getStickerBusiness();
        mMessageBusiness = mApplication.getMessageBusiness();
        gifMessage = message;
    }

    private boolean checkFileExist(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * Streams the HTTP response body to pathFile in 4096-byte chunks and returns true only once
     * the whole body has been written and both streams closed. Any exception is logged and yields
     * false, including the IOException that getInputStream throws for an HTTP error status. The
     * finally block closes the raw stream and disconnects on both outcomes.
     */
    private boolean downloadFile(String urlString, String pathFile) {
        Log.i(TAG, "urlString: " + urlString + " pathFile: " + pathFile);
        HttpURLConnection httpConn = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            httpConn = (HttpURLConnection) url.openConnection();
            // 30000 milliseconds is the limit for establishing the connection.
            int timeout = 30000;
            httpConn.setConnectTimeout(timeout);
            httpConn.connect();
            inputStream = httpConn.getInputStream();
            InputStream bufferedStream = new BufferedInputStream(inputStream, 4096);
            OutputStream ouputStream = new FileOutputStream(pathFile);
            byte[] buffer = new byte[4096];
            int c;
            while ((c = bufferedStream.read(buffer)) != -1) {
                ouputStream.write(buffer, 0, c);
            }
            ouputStream.flush();
            ouputStream.close();
            bufferedStream.close();
            Log.i(TAG, "Download complete: " + pathFile);
            return true;
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ie) {
                    Log.e(TAG, "Exception", ie);
                }
            }
            if (httpConn != null) {
                Log.i(TAG, " httpConn disconnected");
                httpConn.disconnect();
            }
        }
        return false;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String thumbId = gifMessage.getGifThumbId();
            String gifId = gifMessage.getGifImgId();
            String gifThumbPath = mStickerBusiness.getGifFilePath(thumbId, "png");
            String gifImgPath = mStickerBusiness.getGifFilePath(gifId, "gif");
            // Set to 1 when either download fails; a file that already exists never counts as a
            // failure.
            int isError = 0;
            if (checkFileExist(gifThumbPath)) {
                gifMessage.setGifThumbPath(gifThumbPath);
            } else {
                String gifThumbUrl = UrlConfigHelper.getInstance(
                        mApplication).getDomainImage()
                        + thumbId;
                boolean isDownload = downloadFile(gifThumbUrl, gifThumbPath);
                if (!isDownload) {
                    // Clearing the path on failure is what keeps the non-empty check below from
                    // marking this message with status 4.
                    gifMessage.setGifThumbPath(null);
                    isError = 1;
                } else {
                    gifMessage.setGifThumbPath(gifThumbPath);
                }
            }
            if (checkFileExist(gifImgPath)) {
                gifMessage.setGifImgPath(gifImgPath);
            } else {

                String gifOrgUrl = UrlConfigHelper.getInstance(mApplication)
                        .getDomainImage() + gifId;
                boolean isDownload = downloadFile(gifOrgUrl, gifImgPath);
                if (!isDownload) {
                    gifMessage.setGifImgPath(null);
                    isError = 1;
                } else {
                    gifMessage.setGifImgPath(gifImgPath);
                }
            }
            // The status is written in two steps: 5 when either download failed, then 4 when both
            // paths are non-empty. A failed download nulls its path, so the message normally ends
            // with 5 after any failure and with 4 when both files are available.
            if (isError != 0) {
                gifMessage.setStatus(5);
            }
            if (!TextUtils.isEmpty(gifMessage.getGifThumbPath()) && !TextUtils.isEmpty(gifMessage.getGifImgPath())) {
                gifMessage.setStatus(4);
            }
            // Saved after both attempts whether they succeeded or not; an exception thrown earlier
            // skips the save and is only logged.
            mMessageBusiness.updateAllFieldsOfMessage(gifMessage);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The thread is refreshed only when both files ended up available; a failed attempt leaves
        // the thread view as it was.
        if (gifMessage != null && gifMessage.getStatus() == 4) {
            mMessageBusiness.refreshThreadWithoutNewMessage(gifMessage.getThreadId());
        }
        super.onPostExecute(aVoid);
    }
}
