/*
 * Downloads a sticker's image and voice files from the API domain into a folder for its collection
 * and records the local paths on the StickerItem. doInBackground builds and creates the folder,
 * downloads the image and then the voice with downloadFile, and returns the sticker only when both
 * succeed. A null result means a URL was missing or a download failed, and the sticker may still
 * carry the image path and flag.
 */
package com.tallaren.superapp.network.fileTransfer;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.FileHelper;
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

public class DownloadMultiFileAsysncTask extends AsyncTask<Void, Integer, StickerItem> {
    private static final String TAG = DownloadMultiFileAsysncTask.class.getSimpleName();
    /**
     * 32 × 1024 = 32768 bytes, used both as the BufferedInputStream size and as the copy buffer.
     */
    private static final int READ_SIZE = 1024 * 32;
    private ApplicationController mApp;
    private StickerBusiness mStickerBusiness;
    private StickerItem mSticker;
    private String pathOfDownloadingFile;
    private String pathImg;
    private String pathVoice;

    public DownloadMultiFileAsysncTask(ApplicationController app, StickerItem stickerItem) {
        this.mApp = app;
        mStickerBusiness = mApp.getStickerBusiness();
        this.mSticker = stickerItem;
    }

    /**
     * Copies the response body to pathFile and returns true only when the copy completed. Every
     * exception is logged and gives false, including the one getInputStream raises for an HTTP
     * error status. The finally block closes the raw stream and disconnects.
     */
    private boolean downloadFile(String urlString, String pathFile) {
        Log.i(TAG, "urlString: " + urlString + " pathFile: " + pathFile);
        HttpURLConnection httpConn = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            httpConn = (HttpURLConnection) url.openConnection();
            int timeout = 30000;
            httpConn.setConnectTimeout(timeout);
            httpConn.connect();
            inputStream = httpConn.getInputStream();
            InputStream bufferedStream = new BufferedInputStream(inputStream, READ_SIZE);
            OutputStream ouputStream = new FileOutputStream(pathFile);
            byte[] buffer = new byte[READ_SIZE];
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
    protected StickerItem doInBackground(Void... params) {
        pathOfDownloadingFile = Config.Storage.REENG_STORAGE_FOLDER + "/" + ".Sticker/" + mSticker.getCollectionId();
        File folder = new File(pathOfDownloadingFile);
        // If the folder still cannot be created, the FileOutputStream in downloadFile throws and
        // the task ends with null.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Both URLs must be present; local names come from FileHelper.getNameFileFromURL on each
        // relative URL, and the download URLs prepend ConfigLocalized.DOMAIN_KAKOAK_API.
        if (!TextUtils.isEmpty(mSticker.getUrlImg()) && !TextUtils.isEmpty(mSticker.getUrlVoice())) {
            pathImg = pathOfDownloadingFile + "/" + FileHelper.getNameFileFromURL(mSticker.getUrlImg());
            pathVoice = pathOfDownloadingFile + "/" + FileHelper.getNameFileFromURL(mSticker.getUrlVoice());
            String urlImg = ConfigLocalized.DOMAIN_KAKOAK_API + mSticker.getUrlImg();
            String urlVoice = ConfigLocalized.DOMAIN_KAKOAK_API + mSticker.getUrlVoice();
            // The voice is attempted only after the image succeeded; when the voice then fails,
            // the sticker keeps its image path and downloadImg flag but the task still returns
            // null.
            if (downloadFile(urlImg, pathImg)) {
                mSticker.setImagePath(pathImg);
                mSticker.setDownloadImg(true);
                if (downloadFile(urlVoice, pathVoice)) {
                    mSticker.setVoicePath(pathVoice);
                    mSticker.setDownloadVoice(true);
                    return mSticker;
                }
            }
        }
        return null;
    }
}
