/*
 * Turns onFirstListener and onLastListener calls into balanced onActivate and onDeactivate calls
 * for subclasses. Both do nothing unless enabled is true. The running flag keeps onActivate from
 * running twice without an onDeactivate between them.
 */
package com.zalrobex.min.sdk;

public abstract class ActiveStateTask extends ListeningSource {

    public final ObjectConsumer gate = new ObjectConsumer(1);

    /**
     * Whether the task is currently active.
     */
    public boolean running;

    /**
     * Whether the task may start its work when listeners are present.
     */
    public boolean enabled;

    @Override
    public final void onFirstListener() {
        if (!enabled) {
            return;
        }

            if (this.running) {
                return;
            }
            // Set before onActivate, so a nested onFirstListener call from inside it returns
            // early.
            this.running = true;
            this.onActivate();
    }

    @Override
    public final void onLastListener() {
        if (!enabled) {
            return;
        }

            if (!this.running) {
                return;
            }
            this.running = false;
            this.onDeactivate();
    }

    public abstract void onActivate();

    public abstract void onDeactivate();

}
