/*
 * Adds progress reporting, as a percentage, to the typed success callback.
 */
package com.tallaren.superapp.common.api;

public interface ApiCallbackProgressV2<T> extends ApiCallbackV2<T> {
    void onProgress(float percent);
}
