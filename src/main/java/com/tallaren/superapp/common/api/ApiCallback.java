/*
 * Callback base for API calls, reporting an error message or completion.
 */
package com.tallaren.superapp.common.api;

public interface ApiCallback {
    void onError(String message);

    void onComplete();
}
