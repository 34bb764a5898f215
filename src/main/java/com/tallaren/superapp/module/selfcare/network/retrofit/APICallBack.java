/*
 * Callback contract for a typed Retrofit response or a thrown error.
 */
package com.tallaren.superapp.module.selfcare.network.retrofit;

import retrofit2.Response;

public interface APICallBack<T> {
    void onResponse(Response<T> response);
    void onError(Throwable error);
}
