/*
 * Mutable holder filled in field by field around a fixed PingListener. name and tag start empty,
 * clock starts UNSET and state starts as an empty list; the other fields start null or 0.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;

public final class SessionBuilder {
    public String name;
    public String tag;
    public long startTime;
    public int count;
    public IntegerState clock;
    public PingResult network;
    public PingDetails details;
    public String label;
    public final PingListener listener;
    public final ArrayList state;

    public SessionBuilder(final PingListener events) {
        this.listener = events;
        this.tag = "";
        this.name = "";
        this.clock = IntegerState.UNSET;
        this.state = new ArrayList();
    }
}
