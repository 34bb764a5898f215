package com.zalrobex.min.sdk;

/**
 * Pair of string accessors giving a name and a value.
 */
public interface NameValuePair3 {
    String getName();
    String getValue();
}
