package com.tallaren.superapp.common.api.http;

/**
 * {@link HttpCallBack} that also hears how far an upload has gone (progress in percent).
 */
public abstract class HttpProgressCallBack extends HttpCallBack {

    public void onProgressUpdate(int bytesWritten, int contentLength, int progress) {
    }
}
