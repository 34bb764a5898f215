package com.tallaren.superapp.common.api.http;

/**
 * Answer of a request built by {@link Http}: onSuccess with the response body, or onFailure with
 * a message; onCompleted after either. All run on the main thread.
 */
public abstract class HttpCallBack {

    public abstract void onSuccess(String data) throws Exception;

    public void onFailure(String message) {
    }

    public void onCompleted() {
    }
}
