/*
 * Reads a name and a value string from a JSON object. A missing key gives an empty string, so
 * neither getter returns null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class NameValuePair implements NameValuePair3 {
    public final String paramName;
    public final String paramValue;

    public NameValuePair(JsonObject json) {
        JsonElement element = json.get("name");
        String name = null;
        if (element != null) {
            // getAsString also accepts a numeric or boolean JSON value and returns it as text.
            name = element.getAsString();
        }
        if (name == null) {
            name = "";
        }
        paramName = name;
        element = json.get("value");
        String value = null;
        if (element != null) {
            value = element.getAsString();
        }
        if (value == null) {
            value = "";
        }
        paramValue = value;
    }

    @Override
    public String getName() {
        return this.paramName;
    }

    @Override
    public String getValue() {
        return this.paramValue;
    }
}
