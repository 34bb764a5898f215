/*
 * Builds an immutable name and value pair from a JSON object. A missing "name" or "value" key
 * becomes an empty string, so neither getter returns null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public final class NameValuePair2 implements NameValuePair3 {
    public final String paramName;
    public final String paramValue;

    public NameValuePair2(JsonObject json) {
        json.getClass();
        JsonElement nameElement = json.get("name");
        String value = "";
        String name;
        // If the key is absent, get returns null and the name falls back to "". For example,
        // {"name":"x"} gives name "x" and value "".
        if (nameElement == null || (name = nameElement.getAsString()) == null) {
            name = "";
        }
        this.paramName = name;
        JsonElement valueElement = json.get("value");
        if (valueElement != null) {
            String text = valueElement.getAsString();
            if (text != null) {
                value = text;
            }
        }
        this.paramValue = value;
    }

    @Override
    public final String getName() {
        return this.paramName;
    }

    @Override
    public final String getValue() {
        return this.paramValue;
    }
}
