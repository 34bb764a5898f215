/*
 * Contract for a connection snapshot: counts, levels and durations per MetricKey, time bounds in
 * milliseconds, and lists of cells, entries, items, names and samples.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ConnectionSnapshot2 extends ConditionChecker {

    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * ListHolder.instance.
     */
    public static final ListHolder holder = ListHolder.instance;

    int getCellCount();

    long getMillisFor(MetricKey item);

    List getCells();

    long getTimestampMillis();

    int getCountFor(MetricKey item);

    boolean isActive();

    boolean isConnected();

    int getLevelFor(MetricKey item);

    List getEntries();

    int getMaxCount();

    float getScore();

    int getRank();

    long getElapsedFor(MetricKey item);

    List getItems();

    int getSignal();

    int getLevel();

    long getStartMillis();

    List getNames();

    long getEndMillis();

    long getWindowMillis();

    List getSamples();
}
