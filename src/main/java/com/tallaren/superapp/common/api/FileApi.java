/*
 * Declares calls to list, upload and delete message backups, upload a file with progress, and send
 * feedback; FileApiImpl carries them out over HTTP.
 */
package com.tallaren.superapp.common.api;

import com.tallaren.superapp.common.api.http.HttpCallBack;

import java.util.ArrayList;

public interface FileApi {
    void getBackupInfo(HttpCallBack  httpCallBack);
    void uploadBackupFile(String filePath, int synDesktop, ApiCallbackProgressV2<String> progressV2);
    void deleteBackupFile(String id);
    void upload(String filePath, ApiCallbackProgressV2<String> callback);
    void feedback(String content, ArrayList<String> lstUrl);
}
