/*
 * Packages a request, a parameter bundle and an owning service binder so the work can run later as
 * a Callable: call readies the owner's engine and returns the engine's result of processing the
 * parameters with the request.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class DelayedCall implements Callable {
    /**
     * Chooses a branch in the constructor and in call, though every value leads to the same steps.
     */
    public final int mode;
    public final AppMetadata request;
    public final Bundle params;
    public final ServiceBinder owner;

    // Both modes set up the call in the same way.
    public DelayedCall(ServiceBinder owner, AppMetadata request, Bundle params, int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
                this.request = request;
                this.params = params;
                // A null owner throws NullPointerException here, at construction, instead of later
                // inside call.
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            }
            case 1:
        }
        this.request = request;
        this.params = params;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                this.owner.engine.ensureReady();
                return this.owner.engine.process(this.params, this.request);
            }
            case 1:
        }
        this.owner.engine.ensureReady();
        return this.owner.engine.process(this.params, this.request);
    }
}
