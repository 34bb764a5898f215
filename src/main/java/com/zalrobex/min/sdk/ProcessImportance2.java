/*
 * Lists process importance levels, each with an integer code from -1 for Unknown to 5 and a label
 * equal to its name. Static fields hold one process-wide current level and one observer list.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import kotlin.enums.EnumEntries;

public enum ProcessImportance2 {
    Unknown(-1, "Unknown"),
    ServiceHidden(0, "ServiceHidden"),
    ForegroundServiceHidden(1, "ForegroundServiceHidden"),
    ForegroundServiceVisible(2, "ForegroundServiceVisible"),
    JobScheduler(3, "JobScheduler"),
    JobForegroundApp(4, "JobForegroundApp"),
    Heartbeat(5, "Heartbeat");

    public final static StateDispatcher stateDispatcher = new StateDispatcher();
    private final int code;
    private final String label;
    /**
     * Starts as Unknown. setCurrent only replaces this value and does nothing with observers.
     */
    private static ProcessImportance2 current = Unknown;
    private static final List observers = new ArrayList<>();
    private static final EnumEntries lookupTable = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ProcessImportance2(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns the shared list itself, so anything a caller adds is seen by every other caller.
     */
    public static final List getObservers() {
        return observers;
    }

    public static final ProcessImportance2 getCurrent() {
        return current;
    }

    public final String getLabel() {
        return label;
    }

    public final int getCode() {
        return code;
    }

    public static final void setCurrent(ProcessImportance2 current) {
        ProcessImportance2.current = current;
    }
}
