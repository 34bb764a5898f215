/*
 * Volley POST request whose raw string body is sent as form-urlencoded UTF-8. Callers add headers
 * and params through setHeader and setParams, which store string values in maps. The response is
 * decoded as UTF-8 JSON and parsed by Gson into the class given at construction. deliverResponse
 * hands it to the listener, or to the error listener when it is null.
 */
package com.tallaren.superapp.base.network.restful;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tallaren.superapp.base.utils.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.WeakHashMap;

public class PostFormDataRequest<T> extends Request<T> {

    private final String TAG = getClass().getSimpleName();

    private final Response.Listener<T> mListener;

    private WeakHashMap<String, String> headers = new WeakHashMap<>();
    private WeakHashMap<String, String> params = new WeakHashMap<>();

    private final String mRequestBody;

    private Gson mGson;
    private Class<T> mJavaClass;

    /**
     * The method is fixed to POST whatever the caller intends.
     */
    public PostFormDataRequest(String Url, Class<T> javaclass, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, Url, errorListener);
        mGson = new Gson();
        mRequestBody = requestBody;
        mJavaClass = javaclass;
        mListener = listener;
    }

    @Override
    protected void deliverResponse(T response) {
        // A null parsed result, e.g. when Gson returns null for an empty body, goes to the error
        // listener as an empty VolleyError instead of the success listener.
        if (mListener != null && response != null) {
            mListener.onResponse(response);
        } else {
            Log.e(TAG, "Response is null");
            getErrorListener().onErrorResponse(new VolleyError());
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // With no string body, Volley's default builds the body by URL-encoding getParams(),
            // that is, the map filled by setParams.
            if (mRequestBody == null) {
                return super.getBody();
            }
            return mRequestBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException uee) {
            Log.e(TAG, uee);
        } catch (AuthFailureError authFailureError) {
            Log.e(TAG, authFailureError);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        // Any failure sends no body rather than throwing.
        return null;
    }

    @Override
    public String getBodyContentType() {
        // This content type is sent regardless of what mRequestBody actually holds.
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // headers is assigned once at construction and never set to null here, so this map is what
        // Volley sends.
        if (headers != null) {
            return headers;
        } else {
            return super.getHeaders();
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (params != null) {
            return params;
        } else {
            return super.getParams();
        }
    }

    @Override
    protected String getParamsEncoding() {
        return "UTF-8";
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            mJavaClass.getCanonicalName();
            String json = new String(response.data, Charset.forName("UTF-8"));
            // Cache headers are parsed so Volley can store the response under its own expiry
            // rules.
            return Response.success(mGson.fromJson(json, mJavaClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            // Syntax errors and any other failure both become a ParseError delivered to the error
            // listener.
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * A null value is stored as an empty string, so the header is still sent. Setting the same
     * name twice keeps the last value.
     */
    public void setHeader(String name, Object value) {
        if (value == null) {
            headers.put(name, "");
        } else {
            headers.put(name, value.toString());
        }
    }

    /**
     * Same null-to-empty rule as setHeader. These params are used only when no string body was
     * given.
     */
    public void setParams(String name, Object value) {
        if (value == null) {
            params.put(name, "");

        } else {
            params.put(name, value.toString());
        }
    }
}
