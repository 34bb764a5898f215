package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;

public final class NameValuePair2 implements NameValuePair3 {
    public final String paramName;
    public final String paramValue;

    public NameValuePair2(k_2 json) {
        json.getClass();
        h_2 nameElement = json.x("name");
        String value = "";
        String name;
        // A missing key or null string becomes an empty string for both name and value, so the
        // getters never return null.
        if (nameElement == null || (name = nameElement.j()) == null) {
            name = "";
        }
        this.paramName = name;
        h_2 valueElement = json.x("value");
        if (valueElement != null) {
            String text = valueElement.j();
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
