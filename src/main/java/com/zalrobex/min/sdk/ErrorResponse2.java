/*
 * Reads a network error from a Gson JsonObject into three final fields: an error type mapped from
 * the numeric code, a description and a url. The ErrorInfo getters return these fields unchanged.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ErrorResponse2 implements ErrorInfo {
    public final NetworkErrorType code;
    public final String description;
    public final String url;

    public ErrorResponse2(JsonObject json) {
        JsonElement codeJson = json.get("code");

        NetworkErrorType networkErrorType;
        // A missing code, or one that fromValue maps to null, becomes UNKNOWN, so getCode never
        // returns null. An explicit JSON null arrives as JsonNull rather than Java null, so it
        // takes the getAsInt path and throws.
        if (codeJson != null) {
            int codeValue = codeJson.getAsInt();
            networkErrorType = ResultCodeMapper.fromValue(codeValue);

            if (networkErrorType == null) {
                networkErrorType = NetworkErrorType.UNKNOWN;
            }
        } else {
            networkErrorType = NetworkErrorType.UNKNOWN;
        }

        this.code = networkErrorType;

        String description;
        JsonElement descriptionJson = json.get("description");
        // A missing description or url leaves the field null; only present members are read as
        // strings.
        if (descriptionJson != null) {
            description = descriptionJson.getAsString();
        } else {
            description = null;
        }
        this.description = description;

        JsonElement urlJson = json.get("url");
        String url = null;
        if (urlJson != null) {
            url = urlJson.getAsString();
        }
        this.url = url;
    }

    @Override
    public final NetworkErrorType getCode() {
        return this.code;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}
