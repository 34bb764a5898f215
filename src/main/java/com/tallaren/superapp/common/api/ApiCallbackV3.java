/*
 * Success callback carrying a request id, typed response and the current MovieWatched record, plus
 * error and completion.
 */
package com.tallaren.superapp.common.api;

import com.tallaren.superapp.model.tabMovie.MovieWatched;

import org.json.JSONException;

public interface ApiCallbackV3<T> extends ApiCallback {
    void onSuccess(String requestId, T responseMessage, MovieWatched curMovieWatched) throws JSONException;
}
