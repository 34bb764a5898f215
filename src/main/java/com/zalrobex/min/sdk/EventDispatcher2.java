/*
 * Adapts an SdkEventHandler to the NamedCallback interface. Each received event goes to the
 * handler together with the fixed origin's category, and the callback's name is the handler's
 * simple class name.
 */
package com.zalrobex.min.sdk;

public final class EventDispatcher2 implements NamedCallback {

    public final SdkEventHandler handler;

    public final EventCategory3 origin;

    public EventDispatcher2(SdkEventHandler handler, EventCategory3 origin) {
        this.handler = handler;
        this.origin = origin;
    }

    @Override
    public final void onEvent(Object obj) {
        this.handler.handle(this.origin.category, obj);
    }

    @Override
    public final String getName() {
        return this.handler.getClass().getSimpleName();
    }
}
