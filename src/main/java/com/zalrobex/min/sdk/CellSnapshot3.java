/*
 * Holds a fixed snapshot whose ProfileSource getters return constructor arguments under other
 * names: getMessage gives name, getDurationMillis gives timestamp, getCellInfo gives history,
 * getSchedule gives source, getLabel gives raw and getDeviceId gives id. The snapshot has no
 * entries, so getEntries and getPolicy always return the same thing. getSessionId builds its
 * string by turning the whole object into JSON.
 */
package com.zalrobex.min.sdk;

import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class CellSnapshot3 implements ProfileSource {

    public final String name;
    public final String id;
    public final long timestamp;
    public final int count;
    public final IntegerState history;
    public final ScheduleInfo source;
    public final String raw;

    /**
     * Creates a snapshot without entries.
     *
     * @param name      the name
     * @param id        the id
     * @param timestamp the duration
     * @param count     the count
     * @param history   the history
     * @param source    the schedule
     * @param raw       the label
     */
    public CellSnapshot3(
            String name,
            String id,
            long timestamp,
            int count,
            IntegerState history,
            ScheduleInfo source,
            String raw) {
        this.name = name;
        this.id = id;
        this.timestamp = timestamp;
        this.count = count;
        this.history = history;
        this.source = source;
        this.raw = raw;
    }

    @Override
    public final IntegerState getCellInfo() {
        return history;
    }

    @Override
    public final String getMessage() {
        return name;
    }

    @Override
    public final CellSignal getPolicy() {
        getEntries();
        // firstOrNull over the empty list, so every call returns null.
        return (CellSignal) CollectionsKt.firstOrNull(Collections.EMPTY_LIST);
    }

    @Override
    public final long getDurationMillis() {
        return timestamp;
    }

    @Override
    public final List getEntries() {
        // Collections.EMPTY_LIST is shared and immutable, so a caller that tries to add to the
        // returned list gets UnsupportedOperationException.
        List entries = Collections.EMPTY_LIST;
        entries.getClass();
        return entries;
    }

    @Override
    public final ScheduleInfo getSchedule() {
        return source;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final String getSessionId() {
        RunnablePriority DEFAULT = ProfileSource.DEFAULT;
        Lazy holder = LazyLookup.lazyCache;
        // The session id is not stored. Each call serializes this whole snapshot with the lazily
        // created JsonConverter, so the id is as long as the JSON of every field.
        return ((JsonConverter) holder.getValue()).toJson(this);
    }

    @Override
    public final String getDeviceId() {
        return id;
    }

    @Override
    public final String getLabel() {
        return raw;
    }
}
