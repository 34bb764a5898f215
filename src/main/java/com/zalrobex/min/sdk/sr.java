package com.zalrobex.min.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The SDK's job event stream: h(event) hands each event (e.g. JobPagerAdapter(SessionState.End)
 * when the sampling job ends) to every listener in listeners, in the order they were added.
 */
public final class sr {
    public final CopyOnWriteArrayList<Function1> listeners = new CopyOnWriteArrayList<>();

    public final void h(androidx.fragment.app.l event) {
        for (Function1 listener : this.listeners) {
            listener.invoke(event);
        }
    }
}
