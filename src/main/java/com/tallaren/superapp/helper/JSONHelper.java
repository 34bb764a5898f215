package com.tallaren.superapp.helper;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the common fields of the server's JSON answers: "code" and "desc". */
public class JSONHelper {
    private static final int CODE_UNKNOWN = -1;

    /** The answer's "code"; -1 when the answer is not JSON or has none. */
    public static int getResponseFromJSON(String response) {
        try {
            return getInt(new JSONObject(response), "code", CODE_UNKNOWN);
        } catch (JSONException | NullPointerException e) {
            return CODE_UNKNOWN;
        }
    }

    /** The answer's "desc"; "" when there is none. */
    public static String getResponseDescFromJSON(String response) {
        try {
            return new JSONObject(response).optString("desc", "");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    /** The int at key, also when sent as a numeric string; the default otherwise. */
    public static int getInt(JSONObject object, String key, int defaultValue) {
        if (object == null || !object.has(key)) return defaultValue;
        Object value = object.opt(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
