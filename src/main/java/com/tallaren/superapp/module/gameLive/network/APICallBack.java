/*
 * Receives the outcome of an asynchronous request, either an HTTP response or an error.
 */
package com.tallaren.superapp.module.gameLive.network;

import retrofit2.Response;

public interface APICallBack<T> {
    void onResponse(Response<T> response);

    void onError(Throwable t);
}
