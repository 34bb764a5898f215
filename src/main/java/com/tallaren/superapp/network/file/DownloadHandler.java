/*
 * Runs one download request at a time for DownloadQueue. download() resets the per-request
 * counters and asks checkFileDownloaded whether a local file already matches the attached
 * ReengMessage; if none does, executeDownload sends the HTTP request. A 200 or 206 response is
 * streamed to the request's file path by transferData, a 301/302/303/307 response is followed by
 * recursing on its Location header, and any other status is reported as a failure. Every outcome
 * goes through the update* methods, which set the request's state and hand the event to
 * CallBackDelivery. Counters, paths and progress are kept on the instance between calls, and
 * DownloadQueue calls download() while holding this handler's monitor.
 */
package com.tallaren.superapp.network.file;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpsTrustManager;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadHandler {

    private static final String TAG = "DownloadHandler";
    /**
     * Size in bytes of both the BufferedInputStream buffer and the copy array used in
     * transferData.
     */
    private final int BUFFER_SIZE = 4096;
    // number redirection
    private int mRedirectionCount = 0;
    // maximum number of redirects.
    public final int MAX_REDIRECTS = 5;
    /**
     * Receives every progress, completion and failure event and posts it to the main-thread
     * Handler that DownloadQueue gives it.
     */
    private DownloadQueue.CallBackDelivery mDelivery;
    private ApplicationController mApplication;
    /**
     * Divisor that turns bytes copied into a percentage in transferData; while it is 0 or less, no
     * progress is posted.
     */
    private long mContentLength;
    /**
     * Last percentage delivered, so a progress callback is posted only when the integer percentage
     * changes, not on every buffer read.
     */
    private int currentProgress;
    private long startTime;
    /**
     * Number handed to FileHelper.addNameFileDuplicate for the next candidate name in checkFile;
     * download() resets it so each request starts again from 1.
     */
    private int numbFile = 0;
    /**
     * Result of the last checkFile call, read by checkFileDownloaded to rewrite the request's file
     * path.
     */
    private String newFilePath;
    /**
     * Gates the redirect loop. It is cleared on a 200/206 response and on every failure, so an
     * enclosing redirect loop stops once a nested call has finished.
     */
    boolean shouldAllowRedirects = true;

    public DownloadHandler(ApplicationController application, DownloadQueue.CallBackDelivery delivery) {
        mApplication = application;
        mDelivery = delivery;
    }

    /**
     * Removes a partly written file. It is called only from updateDownloadFailed, and only when
     * the request asks for deletion on failure.
     */
    private void cleanupDestination(DownloadRequest request) {
        Log.d(TAG, "cleanupDestination() deleting " + request.getFilePath());
        File destinationFile = new File(request.getFilePath());
        if (destinationFile.exists()) {
            destinationFile.delete();
        }
    }

    /**
     * Checked before each HTTP request. On cancellation it reports failure 1008 itself, so callers
     * only need to return.
     */
    private boolean isCancelled(DownloadRequest req) {
        if (req.isCancelled()) {
            updateDownloadFailed(req, 1008, "DownloadManager cancelled");
            return true;
        }
        return false;
    }

    /**
     * Sets state 32, deletes the destination if the request asks for it, then posts the failure;
     * on the main thread the delivery removes the request from DownloadQueue's current set.
     */
    public void updateDownloadFailed(DownloadRequest request, int errorCode, String errorMsg) {
        Log.f(TAG, "Download File Error: " + errorMsg);
        shouldAllowRedirects = false;
        request.setDownloadState(32);
        if (request.getDeleteDestinationFileOnFailure()) {
            cleanupDestination(request);
        }
        mDelivery.postDownloadFailed(request, errorCode, errorMsg);
    }

    /**
     * The listener call is posted to the main-thread Handler rather than run here, so the state is
     * set before that callback runs.
     */
    public void updateDownloadComplete(DownloadRequest request) {
        mDelivery.postDownloadComplete(request);
        request.setDownloadState(16);
    }

    /**
     * Drops repeated percentages. Example: with mContentLength 10000 and 4096-byte reads, totals
     * 4096, 8192 and 10000 give 40, 81 and 100, and each is posted; on a large file, many reads
     * map to the same percentage and only the first is posted.
     */
    public void updateDownloadProgress(DownloadRequest request, int progress, long downloadedBytes) {
        if (progress != currentProgress) {
            currentProgress = progress;
            mDelivery.postProgressUpdate(request, mContentLength, downloadedBytes, currentProgress);
        }
    }

    public void updateDownloadState(DownloadRequest request, int state) {
        request.setDownloadState(state);
    }

    /**
     * Entry point on the queue thread. checkFileDownloaded may change the request's file path even
     * when it returns false, so the download then writes to the first free duplicate name.
     */
    public void download(DownloadRequest request) {
        startTime = System.currentTimeMillis();
        updateDownloadState(request, 2);
        numbFile = 0;
        mRedirectionCount = 0;
        // A matching local copy completes the request without any network traffic.
        if (checkFileDownloaded(request))
            updateDownloadComplete(request);
        else {
            executeDownload(request, request.getUrl());
        }
        Log.d(TAG, "end download");
    }

    /**
     * Called first with the request URL and again for each redirect target; it ends in
     * transferData, which reports its own result, or in updateDownloadFailed.
     */
    private void executeDownload(DownloadRequest request, String downloadUrl) {
        if (isCancelled(request))
            return;
        try {
            Request btRequest = new Request.Builder().p(downloadUrl)
                    .f()
                    .build();
            Response response = HttpsTrustManager.getUnsafeOkHttpClient(60L, false).a(btRequest).execute();
            // State 4 is set as soon as any response arrives, before its status code is looked at.
            updateDownloadState(request, 4);
            Log.d(TAG, "Response code obtained for downloaded url " + request.getUrl() + " : httpResponse Code " + response.code());
            int httpResponseCode = response.code();

            switch (httpResponseCode) {
                case 200:
                case 206:
                    // Clearing the flag here stops any enclosing redirect loop once the final
                    // target has been fetched.
                    shouldAllowRedirects = false;
                    if (response.r()) {
                        transferData(request, response);
                    } else {
                        // Nothing is written to disk when this check does not pass.
                        updateDownloadFailed(request, 1006, "Transfer-Encoding not found as well as can't know size of download, giving up");
                    }
                    break;

                case 301:
                case 302:
                case 303:
                case 307:
                    // mRedirectionCount is shared across the nested calls and is incremented on
                    // every check, so once it passes MAX_REDIRECTS the chain ends in failure 1005.
                    while (mRedirectionCount++ < MAX_REDIRECTS && shouldAllowRedirects) {
                        Log.d(TAG, "Redirect for downloaded Id " + request.getDownloadId());
                        final String location = response.header("Location");
                        executeDownload(request, location);
                    }
                    if (mRedirectionCount > MAX_REDIRECTS) {
                        updateDownloadFailed(request, 1005, "Too many redirects, giving up");
                        return;
                    }
                    break;

                case 416:
                    updateDownloadFailed(request, 416, response.message());
                    break;

                case 500:
                    updateDownloadFailed(request, 500, response.message());
                    break;

                case 503:
                    updateDownloadFailed(request, 503, response.message());
                    break;

                default:
                    updateDownloadFailed(request, 1002, "Unhandled HTTP response:" + response.code()
                            + " message:" + response.message());
                    break;
            }
        } catch (Exception e) {
            Log.f(TAG, "Exception", e);
            updateDownloadFailed(request, -1, e.getMessage());
        }
    }

    /**
     * FileOutputStream opens without append, so an existing file at the path is overwritten.
     * Completion is reported after the final flush and any exception gives code 1001; the finally
     * block closes the streams and the response in every case.
     */
    private void transferData(DownloadRequest request, Response response) {
        InputStream is = null;
        BufferedInputStream bis = null;
        OutputStream os = null;

        try {
            is = response.body().byteStream();
            bis = new BufferedInputStream(is, BUFFER_SIZE);
            os = new FileOutputStream(request.getFilePath());

            byte data[] = new byte[BUFFER_SIZE];
            long total = 0;
            int count;
            // read returns -1 at end of stream; otherwise only the first count bytes of data are
            // valid.
            while ((count = bis.read(data)) != -1) {
                total += count;
                os.write(data, 0, count);
                // Post update if content length is > 0
                if (mContentLength > 0) {
                    // Multiplying before dividing keeps integer precision, and total is a long so
                    // total * 100 does not overflow; for example, 2048 of 4096 bytes gives 50.
                    int progress = (int) ((total * 100) / mContentLength);
                    updateDownloadProgress(request, progress, total);
                }
            }
            os.flush();
            updateDownloadComplete(request);
        } catch (FileNotFoundException e) {
            updateDownloadFailed(request, 1001, "Error in FileNotFoundException");
            Log.e(TAG, "Exception", e);
        } catch (IOException e) {
            updateDownloadFailed(request, 1001, "Error in IOException");
            Log.e(TAG, "Exception", e);
        } catch (Exception e) {
            updateDownloadFailed(request, 1001, "Error in Exception");
            Log.e(TAG, "Exception", e);
        } finally {
            // Each resource is closed in its own try, so a failure closing one does not skip the
            // others.
            if (is != null) {
                try {
                    is.close();
                } catch (final Exception ignore) {
                    Log.e(TAG, "Exception", ignore);
                }
            }

            if (bis != null) {
                try {
                    bis.close();
                } catch (final Exception ignore) {
                    Log.e(TAG, "Exception", ignore);
                }
            }

            if (os != null) {
                try {
                    os.flush();
                } catch (Exception ignore) {
                    Log.e(TAG, "Exception", ignore);
                } finally {
                    try {
                        os.close();
                    } catch (Exception ignore) {
                        Log.e(TAG, "Exception", ignore);
                    }
                }
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ignore) {
                    Log.e(TAG, "Exception", ignore);
                }
            }

        }
    }

    /**
     * Returns true when the file exists with exactly message.getSize() bytes. If it exists with
     * another size, the next number goes to FileHelper.addNameFileDuplicate, built from the
     * current candidate, and the result is checked in turn. The first path that does not exist is
     * left in newFilePath and false is returned.
     */
    private boolean checkFile(ReengMessage message, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            long size = file.length();
            if (size == message.getSize()) {
                newFilePath = filePath;
                return true;
            } else {
                numbFile++;
                newFilePath = FileHelper.addNameFileDuplicate(filePath, numbFile);
                Log.i(TAG, "kiem tra file: " + newFilePath);
                return checkFile(message, newFilePath);
            }
        }
        newFilePath = filePath;
        return false;
    }

    /**
     * Applies only when the container is a ReengMessage; otherwise the path is left alone and
     * false is returned. In the ReengMessage case the path is always replaced, either by the
     * matching file or by the first free candidate.
     */
    private boolean checkFileDownloaded(DownloadRequest request) {
        Object object = request.getContainer();
        if (object != null && (object instanceof ReengMessage)) {
            if (checkFile((ReengMessage) object, request.getFilePath())) {
                Log.d(TAG, " check file da down truoc do");
                request.setFilePath(newFilePath);
                return true;
            }
            request.setFilePath(newFilePath);
        }
        return false;
    }
}
