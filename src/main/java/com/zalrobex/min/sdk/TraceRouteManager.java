/*
 * Runs SDK tasks through an SdkTaskHolder built from the context and registers an IndexedCallback
 * for this instance with the shared TraceRoute instance. execute simply forwards to that task
 * runner. The other fields start empty, or with a no-op state listener.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import callbacks.IndexedCallback;
import com.wandroid.traceroute.TraceRoute;
import functions.Callback;

import java.util.ArrayList;

public final class TraceRouteManager implements ResultCallback {

    public final ResultCallback taskRunner;

    public StateListener state;

    public final ArrayList hopResults;

    public String host;

    public String result;

    public final ArrayList callbacks;

    public boolean running;

    public TraceRouteManager(Context context) {
        SdkTaskHolder taskHolder = new SdkTaskHolder(context, 10);
        this.taskRunner = taskHolder;
        this.state = NoOpListener2.INSTANCE;
        this.hopResults = new ArrayList();
        this.host = "";
        this.result = "";
        this.callbacks = new ArrayList();
        try {
            // Any exception from registering the callback is swallowed, so construction always
            // completes.
            TraceRoute.INSTANCE.setCallback(new IndexedCallback(this, 24));
        } catch (Exception e) {
        }
    }

    @Override
    public final void execute(SdkTask task, String callbackId, Callback callback) {
        this.taskRunner.execute(task, callbackId, callback);
    }
}
