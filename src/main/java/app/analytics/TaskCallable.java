/*
 * Runs one event lookup against the owner's event database and can be submitted wherever a
 * Callable is accepted. The kind chosen at construction picks the query: 0 and 1 call findEvents,
 * while 2 and any other value call findEventsBy, each with the stored name, path and value. Every
 * branch first calls ensureInitialized on the owner's core, then passes its database to
 * AppEventDispatcher.requireNonNull before querying.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    /**
     * Only selects the branch in call(); 0 and 1 behave the same, as do 2 and every other value.
     */
    public final int kind;
    public final String name;
    public final String path;
    public final String value;
    /**
     * Supplies core, whose database field is read again on each call rather than captured at
     * construction.
     */
    public final AnalyticsHandle owner;

    public TaskCallable(AnalyticsHandle owner, String name, String path, String value, int kind) {
        this.kind = kind;
        this.name = name;
        this.path = path;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                AnalyticsHandle analyticsImpl = this.owner;
                String eventName = name;
                String eventPath = path;
                String eventValue = value;
                // Runs on every invocation, before the database field is read.
                analyticsImpl.core.ensureInitialized();
                EventDatabase eventDatabase = analyticsImpl.core.database;
                AppEventDispatcher.requireNonNull(eventDatabase);
                return eventDatabase.findEvents(eventName, eventPath, eventValue);
            }
            case 1: {
                AnalyticsHandle analyticsImpl = this.owner;
                String eventName = name;
                String eventPath = path;
                String eventValue = value;
                analyticsImpl.core.ensureInitialized();
                EventDatabase eventDatabase = analyticsImpl.core.database;
                AppEventDispatcher.requireNonNull(eventDatabase);
                return eventDatabase.findEvents(eventName, eventPath, eventValue);
            }
            case 2: {
                AnalyticsHandle analyticsImpl = this.owner;
                String eventName = name;
                String eventPath = path;
                String eventValue = value;
                analyticsImpl.core.ensureInitialized();
                EventDatabase eventDatabase = analyticsImpl.core.database;
                AppEventDispatcher.requireNonNull(eventDatabase);
                // Same arguments as cases 0 and 1, but the query goes to findEventsBy instead of
                // findEvents.
                return eventDatabase.findEventsBy(eventName, eventPath, eventValue);
            }
            default: {
                AnalyticsHandle analyticsImpl = this.owner;
                String eventName = name;
                String eventPath = path;
                String eventValue = value;
                analyticsImpl.core.ensureInitialized();
                EventDatabase eventDatabase = analyticsImpl.core.database;
                AppEventDispatcher.requireNonNull(eventDatabase);
                return eventDatabase.findEventsBy(eventName, eventPath, eventValue);
            }
        }
    }
}
