/*
 * Exposes getRawTiming to page JavaScript and forwards each field name and raw value unchanged to
 * the TimingCallback given at construction.
 */
package com.zalrobex.min.sdk;

import android.webkit.JavascriptInterface;

import app.telemetry.TimingCallback;

public final class TimingJsBridge {

    public final TimingCallback callback;

    public TimingJsBridge(TimingCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public final void getRawTiming(String field, String rawValue) {
        "TIMING: ".concat(field);
        callback.invoke(field, rawValue);
    }
}
