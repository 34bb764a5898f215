/*
 * NamedCall that pairs an id and a mutable count with a NamedParams, reading its name, params and
 * trigger date straight from those params.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.List;

public final class ScheduledTask2 implements NamedCall {
    public final NamedParams namedParams;
    public final long id;
    /**
     * The only field that can change after construction.
     */
    public int count;

    public ScheduledTask2(long j2, NamedParams namedParams, int i2) {
        this.namedParams = namedParams;
        this.id = j2;
        this.count = i2;
    }

    @Override
    public final String getName() {
        return this.namedParams.name;
    }

    @Override
    public final List<Object> getParams() {
        return this.namedParams.params;
    }

    @Override
    public final ZonedMoment getTrigger() {
        return this.namedParams.date;
    }
}
