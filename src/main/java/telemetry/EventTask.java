/*
 * One class backs several unrelated callbacks, each built by its own constructor that stores a
 * long in value and two objects in argument and target. Each method casts those fields to the
 * types its matching constructor stored, so an instance only works for its own method: drop counts
 * with apply, cache progress with onProgress, transport contexts with execute, sessions with
 * handle, and processors with perform. A method called on an instance built by another constructor
 * fails with a ClassCastException.
 */
package telemetry;

import action.PreparedAction;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import client.ClientInfo;

import com.zalrobex.min.sdk.TransportContextUpdater;

import app.process.EventRegistry;

import cursor.CursorReader;

import event.DropReason;

import java.util.HashMap;

import operation.Operation;
import operation.OperationInput;

import processing.Processor2;

import registry.Registrable;
import registry.RegistryHolder;

import store.DroppedEventSink;
import store.EventStore;
import store.SqlEventStore;

import upload.ExecutionContext2;

import uz.shs.better_player_plus.CacheWorker;

import xb.t_2;

public final class EventTask implements Registrable, PreparedAction, DroppedEventSink, Operation {

    public final long value;
    public final Object argument;
    public final Object target;

    /**
     * Pairs with apply: count of dropped events for a log source and reason.
     */
    public EventTask(long droppedEventsCount, DropReason reason, String logSource) {
        this.argument = logSource;
        this.target = reason;
        this.value = droppedEventsCount;
    }

    // Logs pre-cache progress once the next ten-percent step has been reached.
    public void onProgress(long totalBytes) {
        CacheWorker worker = (CacheWorker) this.target;
        String url = (String) this.argument;
        // Percent of the content length received; e.g. value 1000 and totalBytes 250 give 25.0.
        double progress = totalBytes * 100.0F / this.value;
        // The worker's counter times ten is the percentage that must be reached before the next
        // log line.
        int nextThreshold = worker.c;
        // At most one step advances per call: if progress jumps from 5% to 45% with the counter at
        // 1, one line is logged and the counter becomes 2, so the next call logs again.
        if (progress >= nextThreshold * 10) {
            nextThreshold++;
            worker.c = nextThreshold;
            Log.d("CacheWorker", "Completed pre cache of " + url + ": " + (int) progress + "%");
        }
    }

    /**
     * Runs against the given database: inserts a new row for the source and reason pair or adds
     * the count to the existing one.
     */
    @Override
    public Object apply(Object input) {
        DropReason reason = (DropReason) this.target;
        String logSource = (String) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) input;
        // The reason is matched by its numeric value, the same value stored on insert.
        boolean exists = (Boolean) SqlEventStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.getNumber())}), new CursorReader(12));
        long droppedCount = this.value;
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", Integer.valueOf(reason.getNumber()));
            values.put("events_dropped_count", Long.valueOf(droppedCount));
            database.insert("log_event_dropped", null, values);
        } else {
            // The count is appended into the SQL text, while source and reason are bound as
            // parameters.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount
                    + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.getNumber())});
        }

        return null;
    }

    @Override
    public Object execute() {
        ExecutionContext2 context = (ExecutionContext2) this.target;
        t_2 transportContext = (t_2) this.argument;
        EventStore store = context.store;
        // Next call time is the clock's current value plus the wait, e.g. 10000 plus 500 gives
        // 10500.
        long nextCallTime = context.clock.now() + this.value;
        SqlEventStore sqlStore = (SqlEventStore) store;
        sqlStore.runInTransaction(new TransportContextUpdater(nextCallTime, transportContext));
        return null;
    }

    /**
     * Starts session preparation with the stored id, start value and client info, in that argument
     * order.
     */
    @Override
    public void handle(RegistryHolder holder) {
        EventRegistry registry = (EventRegistry) holder.get();
        String sessionId = (String) this.argument;
        Object clientInfo = this.target;
        registry.prepareSession(sessionId, this.value, (ClientInfo) clientInfo);
    }

    @Override
    public Object perform(OperationInput request) {
        Processor2 processor = (Processor2) this.target;
        HashMap queryMap = (HashMap) this.argument;
        // Forwards the stored long and query map along with the incoming request and returns the
        // processor's result unchanged.
        return processor.process(request, this.value, queryMap);
    }

    /**
     * Pairs with onProgress: the content length becomes the divisor for the percentage.
     */
    public EventTask(long contentLength, CacheWorker worker, String url) {
        this.value = contentLength;
        this.target = worker;
        this.argument = url;
    }

    /**
     * Pairs with execute.
     */
    public EventTask(ExecutionContext2 context, t_2 transportContext, long waitMillis) {
        this.target = context;
        this.argument = transportContext;
        this.value = waitMillis;
    }

    /**
     * Pairs with handle.
     */
    public EventTask(String sessionId, long startedAt, ClientInfo clientInfo) {
        this.argument = sessionId;
        this.value = startedAt;
        this.target = clientInfo;
    }

    /**
     * Pairs with perform.
     */
    public EventTask(Processor2 processor, long value, HashMap queryMap) {
        this.target = processor;
        this.value = value;
        this.argument = queryMap;
    }
}
