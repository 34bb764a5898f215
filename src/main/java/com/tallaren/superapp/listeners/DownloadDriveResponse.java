/*
 * Declares download callbacks: success yields an id and a path, and failure yields a boolean.
 */
package com.tallaren.superapp.listeners;

public interface DownloadDriveResponse {
    void onResult(String id, String path);

    void onFail(boolean error);
}
