package com.zalrobex.min.sdk;

import session.SessionContext;
import executor.SdkExecutor;

public abstract class AbstractDispatcher extends DispatcherBase {
    public final SessionContext session;

    public AbstractDispatcher(SessionContext session, PreferenceStore preferenceStore) {
        super(session, preferenceStore);
        this.session = session;
    }

    @Override
    public final void sendEvent(SdkStatusSource kpiProvider, ConnectionProvider2 outgoingInfo, GeoFilterLogger eventSavedListener) {
        // sendEvent does no sending itself. It only hands a SyncActionFunction to
        // SdkExecutor.doAsync with this dispatcher.
        executor.SdkExecutor.execute(this, new SyncActionFunction(this, kpiProvider, outgoingInfo, eventSavedListener, 9));
    }
}
