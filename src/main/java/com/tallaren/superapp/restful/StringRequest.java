/*
 * Volley string request that sends the headers and form params collected through setHeader and
 * setParams, encodes params as UTF-8, and decodes the response body with the charset named in the
 * response headers. Decoding failures fall back to an empty body instead of failing the request,
 * and the result carries cache entries from the response's cache headers. Headers and params must
 * be set before the request is queued, because Volley reads them when it sends.
 */
package com.tallaren.superapp.restful;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.WeakHashMap;

public class StringRequest extends com.android.volley.toolbox.StringRequest {
    private final String TAG = getClass().getSimpleName();

    private WeakHashMap<String, String> headers = new WeakHashMap<>();
    private WeakHashMap<String, String> params = new WeakHashMap<>();

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (headers == null) {
            return super.getHeaders();
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (params == null) {
            return super.getParams();
        }
        return params;
    }

    @Override
    protected String getParamsEncoding() {
        return "UTF-8";
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            try {
                // parseCharset reads the charset from Content-Type and falls back to ISO-8859-1
                // when none is given; a charset name Java does not know drops to the platform
                // default in the catch below.
                parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException ex) {
                parsed = new String(response.data);
            }
        } catch (OutOfMemoryError oem) {
            oem.printStackTrace();
            // An OutOfMemoryError on a very large body is caught and replaced by an empty string,
            // so the listener receives a success with no text instead of the app crashing.
            parsed = "";
        } catch (Exception e) {
            e.printStackTrace();
            parsed = "";
        }
        try {
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException ex) {
            return Response.error(new ParseError(ex));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }


    /**
     * A null value is stored as an empty string so the header is still sent, with no value.
     */
    public void setHeader(String key, Object value) {
        if (value == null) {
            headers.put(key, "");
        } else {
            headers.put(key, value.toString());
        }
    }


    /**
     * These params form the body Volley builds for POST and PUT requests; as with headers, a null
     * value becomes an empty string instead of being dropped.
     */
    public void setParams(String key, Object value) {
        if (value == null) {
            params.put(key, "");
        } else {
            params.put(key, value.toString());
        }
    }
}
