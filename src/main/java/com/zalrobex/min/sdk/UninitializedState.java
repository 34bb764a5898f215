/*
 * A listening source whose data is always the same ActivityRecord with the UNINITIALIZED activity
 * type. Its hooks for the first and last listener do nothing, and one shared INSTANCE serves all
 * callers.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class UninitializedState extends ListeningSource {
    public static final UninitializedState INSTANCE = new UninitializedState();
    public static final ActivityRecord DEFAULT_STATE = new ActivityRecord(
            new ZonedMoment(true),
            ActivityType.UNINITIALIZED);

    @Override
    public final void onFirstListener() {
    }

    @Override
    public final void onLastListener() {
    }

    @Override
    public final Object getData() {
        return DEFAULT_STATE;
    }
}
