/*
 * Callbacks for one DownloadRequest; DownloadQueue's CallBackDelivery calls each one on the
 * main-thread Handler.
 */
package com.tallaren.superapp.network.file;

public interface DownloadListener {
    void onDownloadStarted(DownloadRequest id);

    void onDownloadComplete(DownloadRequest id);

    void onDownloadFailed(DownloadRequest id, int errorCode, String errorMessage);

    void onProgress(DownloadRequest id, long totalBytes, long downloadedBytes, int progress);
}
