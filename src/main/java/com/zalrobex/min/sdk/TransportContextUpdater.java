/*
 * Serves two roles chosen by kind, with context cast to the matching type. As a task callback it
 * drives a RemoteConfigManager fetch in two steps: on success kind 0 posts a second callback to
 * the remote config dispatcher, and any other kind loads the repository with nextRequestMs and
 * attaches a StateChangeListener; on failure both clear isFetching and fetchRequested. As a
 * database step, apply writes next_request_ms into the transport_contexts row for the held
 * context's backend name and priority code, adding the row when none matches.
 */
package com.zalrobex.min.sdk;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class TransportContextUpdater implements tasks.TaskCallback, store.DroppedEventSink {
    public final int kind;
    public final long nextRequestMs;
    public final Object context;

    /**
     * Database-role constructor; kind 2 marks it, and context holds the transport context read by
     * apply.
     */
    public TransportContextUpdater(long nextRequestMs, xb.t_2 transportContext) {
        this.kind = 2;
        this.nextRequestMs = nextRequestMs;
        this.context = transportContext;
    }

    @Override
    public void onComplete(tasks.OperationInput operationInput) {
        switch (this.kind) {
            case 0: {
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.context;
                if (operationInput.isSuccessful()) {
                    // Success of the first step queues the second step, with the same
                    // nextRequestMs, on the dispatcher instead of running it inline.
                    remoteConfigManager.remoteConfig.getDispatcher().post(new TransportContextUpdater(remoteConfigManager, this.nextRequestMs, 1));
                } else {
                    remoteConfigManager.isFetching = false;
                    remoteConfigManager.fetchRequested = false;
                }
                return;
            }
            default: {
                RemoteConfigManager remoteConfigManager2 = (RemoteConfigManager) this.context;
                if (operationInput.isSuccessful()) {
                    remoteConfigManager2.remoteConfig.repository.load(this.nextRequestMs).execute(executors.MainDispatcher.INSTANCE, new support.ClientLog(15)).addOnCompleteListener(new StateChangeListener(remoteConfigManager2, 1));
                } else {
                    remoteConfigManager2.isFetching = false;
                    remoteConfigManager2.fetchRequested = false;
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        xb.t_2 transportContext = (xb.t_2) this.context;
        String backendName = transportContext.b();
        // Priority is stored as its integer code from PriorityMapper, so the match and any insert
        // use the same encoding.
        String[] whereArgs = {backendName, String.valueOf(mapping.PriorityMapper.toCode(transportContext.d()))};
        // Insert the row when no existing context was updated
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", whereArgs) < 1) {
            // Key columns are added only for the insert; the update sets next_request_ms alone.
            contentValues.put("backend_name", transportContext.b());
            contentValues.put("priority", Integer.valueOf(mapping.PriorityMapper.toCode(transportContext.d())));
            database.insert("transport_contexts", null, contentValues);
        }
        // Always returns null; the result of this step is the database change.
        return null;
    }

    /**
     * Callback-role constructor; kind 0 gives the first fetch step and any other kind the
     * repository load step.
     */
    public TransportContextUpdater(RemoteConfigManager remoteConfigManager, long nextRequestMs, int kind) {
        this.kind = kind;
        this.context = remoteConfigManager;
        this.nextRequestMs = nextRequestMs;
    }
}
