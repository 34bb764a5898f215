/*
 * Callback for search calls, adding an onSuccess that receives a lastId.
 */
package com.tallaren.superapp.module.search.network;

public interface ApiCallback<T> extends com.tallaren.superapp.common.api.ApiCallback {
    void onSuccess(String lastId, T result) throws Exception;
}
