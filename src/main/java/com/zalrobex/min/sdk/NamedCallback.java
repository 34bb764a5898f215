/*
 * Callback contract exposing a name and receiving one untyped result.
 */
package com.zalrobex.min.sdk;

public interface NamedCallback {
    public abstract String getName();

    public abstract void onResult(Object obj);
}
