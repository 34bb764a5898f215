/*
 * Runs one file upload as a multipart POST through OkHttp and reports each stage to a callback
 * delivery object. upload picks the file, which may be a compressed copy of a large image.
 * initUpload fills the shared fields for boundary, content type, file name, form field name and
 * total length, and executeUpload then sends the request while processResponse maps the HTTP
 * status to completion or failure. Send errors go to attemptRetryOnTimeOutException, which waits
 * and calls executeUpload again until the request's RetryPolicy gives up. Because this state lives
 * in instance fields, one handler serves a single upload at a time.
 */
package com.tallaren.superapp.network.file;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.SettingBusiness;

import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.network.okhttp.ProgressRequestBody;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadHandler {
    private static final String TAG = UploadHandler.class.getSimpleName();
    private ApplicationController mApplication;
    private UploadQueue.CallBackDelivery mDelivery;
    /**
     * Holds the last percentage posted. It is kept across uploads on this instance, and only
     * changes from it are reported.
     */
    private int currentProgress;
    private long uploadStartTime;
    /**
     * Only disconnected and read for response messages here; when it is null, those messages fall
     * back to empty text.
     */
    private HttpURLConnection httpConn = null;
    private long mContentLength;
    private boolean isUtf8Charset = true;

    /**
     * These fields are set by initUpload and read by executeUpload and the length helpers, so
     * initUpload must run first for every upload.
     */
    private String contentType;
    private String fileName;
    private String formData;
    private File file;
    private byte[] boundaryBytes;
    private byte[] trailerBytes;

    public UploadHandler(ApplicationController application, UploadQueue.CallBackDelivery delivery) {
        mApplication = application;
        mDelivery = delivery;
    }

    /**
     * Disconnects any open connection, marks the request with state 128, then asks the RetryPolicy
     * for another attempt. If retry() throws RetryException, the upload ends as failure 1009.
     * Otherwise the method waits 5 seconds on this object's monitor and calls executeUpload again
     * while still holding the lock, so a repeated failure re-enters this method recursively until
     * the policy is exhausted. An interrupt during the wait is reported the same way.
     */
    private void attemptRetryOnTimeOutException(UploadRequest request) {
        Log.d(TAG, "attemptRetryOnTimeOutException: " + request.getFilePath());
        try {
            if (httpConn != null) {
                httpConn.disconnect();
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        updateUploadState(request, 128);
        RetryPolicy retryPolicy = request.getRetryPolicy();
        try {
            retryPolicy.retry();
            synchronized (this) {
                this.wait(5000);
                executeUpload(request);
            }
        } catch (RetryException e) {
            Log.e(TAG, "Exception", e);
            updateUploadFailed(request, 1009, "Connection time out after maximum retires attempted");
        } catch (InterruptedException e) {
            Log.e(TAG, "Exception", e);
            updateUploadFailed(request, 1009, "Connection time out after maximum retires attempted");
        }
    }

    /**
     * Returns null for an empty path or a missing file, which upload reports as failure 1001. For
     * image messages larger than 300 * 1024 = 307,200 bytes, it switches to the path from
     * MessageHelper.getPathOfCompressedFile, passing the HD-image preference; if that path is
     * null, the original file is kept. A 200 KB image is sent as is.
     */
    private File checkFile(UploadRequest request) {
        if (TextUtils.isEmpty(request.getFilePath())) {
            return null;
        }

        File f = new File(request.getFilePath());
        if (!f.exists()) {
            return null;
        }
        if (request.getContainer() != null && request.getContainer() instanceof ReengMessage) {
            ReengMessage message = (ReengMessage) request.getContainer();
            if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                if (f.length() > 300 * 1024) { // file > 300kb
                    boolean isHighQuality = SettingBusiness.getInstance(mApplication).getPrefEnableHDImage();
                    String pathCompress = MessageHelper.getPathOfCompressedFile(
                            request.getFilePath(),
                            "/.cpthumbs",
                            message.getPacketId(),
                            isHighQuality);
                    if (pathCompress != null)
                        f = new File(pathCompress);
                }
            }
        }
        return f;
    }

    /**
     * tim kieu du lieu
     */
    private String detectMimeType(File file) {
        String mimeType = null;
        String filePath = file.getAbsolutePath();
        // Takes the text after the last dot and lower-cases it for the lookup, so
        // "/sdcard/IMG.JPG" gives "jpg". A path ending in a dot yields an empty extension; that,
        // or an extension the map does not know, falls back to application/octet-stream.
        String fileExtension = filePath.lastIndexOf(".") + 1 <= filePath.length() ?
                filePath.substring(filePath.lastIndexOf(".") + 1) : null;
        if (fileExtension != null && !fileExtension.isEmpty()) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
        } else {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }

    /**
     * Returns at once if the request is cancelled, because isCancelled has already posted failure
     * 1008. A malformed URL fails with 1007 and is not retried. Custom params are added as form
     * fields before the file part, which is named by formData. The body is wrapped in
     * ProgressRequestBody together with the request and the delivery object. A new client with
     * 60-second connect, read and write timeouts sends it synchronously on the calling thread, and
     * any exception, not only a timeout, leads to a retry attempt.
     */
    private void executeUpload(UploadRequest request) {
        if (isCancelled(request)) {
            return;
        }
        URL url;
        try {
            Log.i(TAG, "url: " + request.getUrl());
            url = new URL(request.getUrl());
        } catch (MalformedURLException e) {
            Log.e(TAG, "Exception", e);
            updateUploadFailed(request, 1007, "MalformedURLException: URI passed is malformed.");
            return;
        }
        try {
            Log.d(TAG, "------------------File...::::" + file + " : " + file.exists());
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            if (!request.getCustomParams().isEmpty()) {
                for (Map.Entry<String, String> entry : request.getCustomParams().entrySet()) {
                    Log.i(TAG, "entry key: " + entry.getKey() + " value: " + entry.getValue());
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            Log.i(TAG, "formdata: " + formData + " | fileName: " + fileName + " | contentType: " + contentType + " | source: " + file.getAbsolutePath());
            builder.addFormDataPart(formData, fileName, RequestBody.create(MediaType.parse(contentType), file));

            RequestBody requestBody = new ProgressRequestBody(builder.build(), request, mDelivery);
            Request okRequest = new Request.Builder().url(url).post(requestBody).build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build();
            Response response = client.newCall(okRequest).execute();
            processResponse(request, response);
        } catch (SocketTimeoutException e) {
            Log.f(TAG, "SocketTimeoutException", e);
            attemptRetryOnTimeOutException(request);
        } catch (IOException e) {
            Log.f(TAG, "IOException", e);
            attemptRetryOnTimeOutException(request);
        } catch (Exception e) {
            Log.f(TAG, "Exception", e);
            attemptRetryOnTimeOutException(request);
        }
    }

    /**
     * The file part counts one boundary, the part header and the raw file bytes.
     */
    private long getFilesLength(File file) throws UnsupportedEncodingException {
        return (long) (boundaryBytes.length + getMultipartHeader().length + file.length());
    }

    private byte[] getMultipartHeader() throws UnsupportedEncodingException {
        String header = "Content-Disposition: form-data;"
                + " name=\"" + formData + "\";"
                + " filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "\r\n";
        return header.getBytes(isUtf8Charset ? Constants.CHARSET_UTF8 : Constants.US_ASCII);
    }

    private byte[] getMultipartParam(String key, String value) throws UnsupportedEncodingException {
        StringBuilder res = new StringBuilder("Content-Disposition: form-data;" + " name=\"" + key + "\"\r\n\r\n");
        res.append(value);
        return res.toString().getBytes(isUtf8Charset ? Constants.CHARSET_UTF8 : Constants.US_ASCII);
    }

    /**
     * Each param adds one boundary plus its encoded header and value; with no params the total is
     * 0.
     */
    private long getRequestParametersLength(UploadRequest request) throws UnsupportedEncodingException {
        long totalLength = 0;
        if (!request.getCustomParams().isEmpty()) {
            for (Map.Entry<String, String> entry : request.getCustomParams().entrySet()) {
                totalLength += boundaryBytes.length + getMultipartParam(entry.getKey(), entry.getValue()).length;
            }
        }

        return totalLength;
    }

    /**
     * Adds the trailer to the param and file lengths. The total comes from the handler's own
     * boundary strings, not from the OkHttp body that executeUpload sends, and is used here only
     * as the total in progress updates.
     */
    private long getTotalLength(UploadRequest request, File fileUpload) throws UnsupportedEncodingException {
        return getRequestParametersLength(request) + getFilesLength(fileUpload) + trailerBytes.length;
    }

    /**
     * The boundary text includes the current time in milliseconds. With a 13-digit time,
     * boundaryBytes is 4 + 11 + 13 + 2 = 30 bytes and trailerBytes is 32. Missing request values
     * fall back to the detected MIME type, the file's own name and the field name "data". If the
     * length calculation throws, mContentLength becomes 0 and the upload still goes ahead.
     */
    private void initUpload(UploadRequest request, File file) {
        String boundary = "UploadFile " + System.currentTimeMillis();
        boundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(Constants.US_ASCII);
        trailerBytes = ("\r\n--" + boundary + "--\r\n").getBytes(Constants.US_ASCII);

        contentType = request.getContentType();
        if (TextUtils.isEmpty(contentType)) {
            contentType = detectMimeType(file);
        }
        fileName = request.getFileName();
        if (TextUtils.isEmpty(fileName))
            fileName = file.getName();
        formData = request.getFormData();

        if (TextUtils.isEmpty(formData))
            formData = "data";
        try {
            mContentLength = getTotalLength(request, file);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            mContentLength = 0;
        }
    }

    /**
     * Posts failure 1008 as a side effect when the flag is set, so each caller must return
     * immediately on true or the failure would be reported twice.
     */
    private boolean isCancelled(UploadRequest request) {
        if (request.isCancelled()) {
            updateUploadFailed(request, 1008, "UploadManager cancelled");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Status 416, 500 and 503 fail with that same code. Status 200 and 206 read the body, failing
     * with 500 when it is empty and completing otherwise. Any other status fails with 1002.
     * Messages come from httpConn when it is set, otherwise from res, which is still empty on
     * those paths.
     */
    private void processResponse(UploadRequest request, Response response) throws Exception {
        if (isCancelled(request)) {
            return;
        }
        int responseCode = response.code();
        Log.d(TAG, "responseCode: " + responseCode);
        String res = "";
        switch (responseCode) {
            case 416:
                updateUploadFailed(request, 416, httpConn != null ? httpConn.getResponseMessage() : res);
                break;
            case 500:
                // Server internal error has occurred
                updateUploadFailed(request, 500, httpConn != null ? httpConn.getResponseMessage() : res);
                break;
            case 503:
                // Server is not available at the moment
                updateUploadFailed(request, 503, httpConn != null ? httpConn.getResponseMessage() : res);
                break;
            case 200:
            case 206:
                if (response.body() != null) {
                    res = response.body().string();
                }
                Log.i(TAG, "processResponse response: " + res);
                if (TextUtils.isEmpty(res)) {
                    updateUploadFailed(request, 500, "response empty");
                } else {
                    updateUploadComplete(request, res);
                }
                break;
            default:
                updateUploadFailed(request, 1002, "Unhandled HTTP response:" + responseCode
                        + " message:" + (httpConn != null ? httpConn.getResponseMessage() : res));
                break;
        }
    }

    /**
     * Posts the result first and only then sets state 16, the reverse of updateUploadFailed, which
     * sets state 32 before posting.
     */
    public void updateUploadComplete(final UploadRequest request, final String response) {
        mDelivery.postUploadComplete(request, response);
        updateUploadState(request, 16);
    }

    public void updateUploadFailed(final UploadRequest request, final int errorCode, final String errorMessage) {
        Log.f(TAG, "Upload File Error: " + errorMessage);
        updateUploadState(request, 32);
        mDelivery.postUploadFailed(request, errorCode, errorMessage);
    }

    /**
     * Posts only when the percentage changes: successive values 40, 40, 41 post 40 and 41 (if the
     * previous post was not already 40), each with mContentLength as the total.
     */
    public void updateUploadProgress(final UploadRequest request, final int progress, final long downloadedBytes,
                                     final long timeRemaining) {
        if (progress != currentProgress) {
            currentProgress = progress;
            mDelivery.postProgressUpdate(request, mContentLength, downloadedBytes, progress, timeRemaining);
        }
    }

    public void updateUploadState(final UploadRequest request, final int state) {
        request.setUploadState(state);
    }

    /**
     * Sets state 2 and posts the start before the file is checked, so a missing file produces a
     * start callback followed by failure 1001. The chosen file is stored in the shared field
     * before initUpload and executeUpload read it.
     */
    public void upload(UploadRequest request) {
        uploadStartTime = System.currentTimeMillis();
        updateUploadState(request, 2);
        mDelivery.postUploadStarted(request);

        File fileUpload = checkFile(request);
        file = fileUpload;
        if (fileUpload != null && fileUpload.exists()) {
            initUpload(request, fileUpload);
            executeUpload(request);
        } else {
            updateUploadFailed(request, 1001, "Could not find file at path: " + request.getFilePath());
        }

        Log.d(TAG, "end upload");
    }
}
