/*
 * Adds a typed success result, with request id, to the error and completion callback.
 */
package com.tallaren.superapp.common.api;

import org.json.JSONException;

public interface ApiCallbackV2<T> extends ApiCallback {
    void onSuccess(String requestId, T responseMessage) throws JSONException;
}
