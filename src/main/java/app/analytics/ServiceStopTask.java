/*
 * Runnable that, when run, looks up the service held by serviceRef and acts only if that service
 * reports startId as flagged: it logs the start id, logs completion through freshly obtained event
 * sinks, and passes the intent to the service's handleIntent.
 */
package app.analytics;

import android.app.Service;
import android.content.Intent;

import app.dispatch.MultiTypeHandler;

public final class ServiceStopTask implements Runnable {

    public final MultiTypeHandler serviceRef;
    public final int startId;
    public final EventSinks logger;
    public final Intent intent;

    public ServiceStopTask(MultiTypeHandler serviceRef, int startId, EventSinks logger, Intent intent) {
        this.serviceRef = serviceRef;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // The target must be both a Service and a JobHandler, or these casts throw
        // ClassCastException.
        Service service = (Service) serviceRef.target;
        JobHandler handler = (JobHandler) service;

        if (handler.hasFlag(startId)) {
            logger.verbose.logValue(startId, "Local AppMeasurementService processed last upload request. StartId");

            EventSinks sinks = EventSinkHolder.obtain(service, null, null).eventSinks;
            EventSinkHolder.checkReady(sinks);

            sinks.verbose.log("Completed wakeful intent.");

            handler.handleIntent(intent);
        }

    }

}
