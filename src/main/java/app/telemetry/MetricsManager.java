/*
 * Holds a context, a callback built around this manager, an enabled flag that starts false and a
 * dispatcher with a default value.
 */
package app.telemetry;

import android.content.Context;

import app.callbacks.ForwardingCallback;

import com.zalrobex.min.sdk.ko0;

public final class MetricsManager {
    public final Context context;
    public final ForwardingCallback listener;
    public boolean enabled;
    /**
     * Not final, so the default set in the constructor can be replaced later.
     */
    public jo.l dispatcher;

    public MetricsManager(Context context) {
        super();
        this.context = context;
        this.listener = new ForwardingCallback(this, 13);
        this.dispatcher = new ko0(25);
    }

}
