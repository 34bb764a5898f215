/*
 * Volley request that turns the response body into a clazz object with Gson and passes it to the
 * listener. Headers come from the constructor map and setHeader, and form params from setParams.
 * Volley reads both through getHeaders and getParams when it performs the request, so set them
 * before the request is queued. Encoding and JSON failures reach the error listener as a
 * ParseError.
 */
package com.tallaren.superapp.restful;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request whose response body is parsed by Gson into clazz. Headers and form params are
 * filled through the constructor's map, setHeader and setParams.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * A plain Gson with no custom adapters, so the mapping follows the target class's field names
     * and annotations.
     */
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private final Response.Listener<T> listener;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        // The caller's map is copied, so later setHeader calls leave it untouched; a null map
        // starts with no headers.
        if (headers != null) this.headers.putAll(headers);
    }

    public void setHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setParams(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Cache headers are parsed so Volley can cache the entry; Gson yields null for an
            // empty body.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // A bad charset or malformed JSON becomes a ParseError for the error listener instead
            // of a thrown exception.
            return Response.error(new ParseError(e));
        }
    }
}
