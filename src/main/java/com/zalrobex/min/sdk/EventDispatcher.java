/*
 * Forwards a category and its result to a listener, but only while the connection provider held
 * alongside it reports valid.
 */
package com.zalrobex.min.sdk;

import app.share.SharePlusHolder;
import java.util.concurrent.ExecutorService;

public final class EventDispatcher {
    public final String name;
    public final ExecutorService executor;
    public final SharePlusHolder state;

    public EventDispatcher(SharePlusHolder fieldPlacement, ExecutorService executorService, String propId) {
        this.state = fieldPlacement;
        this.executor = executorService;
        this.name = propId;
    }

    public final void dispatch(EventCategory category, Object result) {
        // Target and source are read from the holder on each call, so replacing them takes effect
        // on the next dispatch; onCategory runs before onResult.
        SharePlusHolder state = this.state;
        ListenerCallbacks listener = (ListenerCallbacks) state.target;
        if (((ConnectionProvider2) state.source).isValid()) {
            listener.onCategory(category);
            listener.onResult(result);
        }
    }
}
