/*
 * Abstract base for tasks that map items to CompositeCellSource values and wrap session results as
 * TaskResult. Subclasses supply every hook except start, which stays shared.
 */
package com.zalrobex.min.sdk;

import executor.SdkExecutor;

public abstract class BaseTask implements Task {

    public b1.j_2 handle;

    public abstract TaskResult wrapResult(Object sessionResult);

    public abstract void setEnabled(boolean enabled);

    public abstract CompositeCellSource resolveItem(Object item);

    public abstract CompositeCellSource getItems();


    public abstract void onItemAdded(Object item);

    public abstract void onItemRemoved(Object item);

    public abstract boolean isReady(Object session);

    @Override
    public final void start() {
        // start is final, so every subclass starts the same way: SdkExecutor.execute receives this
        // task and a SessionAction built with code 0.
        executor.SdkExecutor.execute(this, new SessionAction(this, 0));
    }
}
