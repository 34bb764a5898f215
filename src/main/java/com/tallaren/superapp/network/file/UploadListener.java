package com.tallaren.superapp.network.file;

/**
 * Error codes include the HTTP statuses 416, 500 and 503, and handler codes 1001 (file missing),
 * 1002 (unhandled status), 1007 (malformed URL), 1008 (cancelled) and 1009 (retries exhausted).
 */
public interface UploadListener {
    /**
     * Called when the upload completes.
     *
     * @param request  The upload request.
     * @param response Response body returned by the server.
     */
    void onUploadComplete(UploadRequest request, String response);

    /**
     * Called if the upload fails.
     *
     * @param request   The upload request.
     * @param errorCode Error code.
     * @param message   Detailed error message.
     */
    void onUploadFailed(UploadRequest request, int errorCode, String message);

    /**
     * Called when the upload progress changes.
     *
     * @param request         The upload request.
     * @param totalBytes      Total size of the request.
     * @param downloadedBytes Bytes sent so far.
     * @param progress        Upload progress.
     * @param timeRemaining   Time remaining.
     */
    void onProgress(UploadRequest request, long totalBytes, long downloadedBytes, int progress, long timeRemaining);

    /**
     * UploadHandler posts the start before checking the file, so the start can be followed
     * directly by a failure.
     */
    void onUploadStarted(UploadRequest request);
}
