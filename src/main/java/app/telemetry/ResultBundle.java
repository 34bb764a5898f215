/*
 * Immutable TelemetryEvent bundling a CallbackDispatcher, a wv request, a method string and em0
 * extras, each stored exactly as passed, with no null checks.
 */
package app.telemetry;

import app.camera.CallbackDispatcher;
import app.events.TelemetryEvent;

import com.zalrobex.min.sdk.em0;
import com.zalrobex.min.sdk.wv;

public final class ResultBundle implements TelemetryEvent {
    public final CallbackDispatcher header;
    public final wv info;
    public final String tag;
    public final em0 stats;

    public ResultBundle(CallbackDispatcher result, wv request, String method, em0 extras) {
        super();
        this.header = result;
        this.info = request;
        this.tag = method;
        this.stats = extras;
    }
}
