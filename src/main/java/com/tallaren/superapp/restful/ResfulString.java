package com.tallaren.superapp.restful;

import android.net.Uri;

public class ResfulString {
    private StringBuilder baseUrl;

    /**
     * ResfulString
     *
     * @param baseUrl : base url, a "?" is appended when missing
     */
    public ResfulString(String baseUrl) {
        if (!baseUrl.endsWith("?")) {
            this.baseUrl = new StringBuilder(baseUrl).append("?");
        } else {
            this.baseUrl = new StringBuilder(baseUrl);
        }
    }

    /**
     * ResfulString
     *
     * @param baseUrl
     * @param isQuery : baseUrl is a query url
     */
    public ResfulString(String baseUrl, boolean isQuery) {
        if (isQuery) {
            this.baseUrl = new StringBuilder(baseUrl).append("?");
        } else {
            this.baseUrl = new StringBuilder(baseUrl);
        }
    }

    /**
     * addParam
     *
     * @param param : name of param
     * @param value : value of param
     */
    public void addParam(String param, Object value) {
        if (value == null) {
            value = "";
        }
        // Only the value is trimmed and encoded; the name goes in as given, and null becomes an
        // empty value.
        baseUrl.append(param).append("=").append(Uri.encode(value.toString().trim())).append("&");
    }

    /**
     * Returns the url without its last character (the trailing "&" or "?").
     */
    @Override
    public String toString() {
        return baseUrl.toString().substring(0, baseUrl.length() - 1);
    }
}
