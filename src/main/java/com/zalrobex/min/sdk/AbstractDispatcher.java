package com.zalrobex.min.sdk;

import async.AsyncTasks;
import session.SessionContext;

public abstract class AbstractDispatcher extends DispatcherBase {
    public final SessionContext session;

    public AbstractDispatcher(SessionContext session, PreferenceStore preferenceStore) {
        super(session, preferenceStore);
        this.session = session;
    }

    @Override
    public final void sendEvent(SdkStatusSource kpiProvider, ConnectionProvider2 outgoingInfo, GeoFilterLogger eventSavedListener) {
        // sendEvent does no sending itself. It only hands a SyncActionFunction to
        // AsyncTasks.doAsync with this dispatcher.
        AsyncTasks.doAsync(this, new SyncActionFunction(this, kpiProvider, outgoingInfo, eventSavedListener, 9));
    }
}
