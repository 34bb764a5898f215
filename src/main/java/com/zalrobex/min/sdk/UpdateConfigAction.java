/*
 * Two-step configuration callback over a ConfigHolder. Id 0 only creates a second action with id 1
 * for the same holder; any other id applies the current state of the holder's caller to the
 * holder.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateConfigAction implements Function0 {
    public final int id;
    public final ConfigHolder owner;

    public UpdateConfigAction(ConfigHolder owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new UpdateConfigAction(this.owner, 1);
            default:
                ConfigHolder configHolder = this.owner;
                // configHolder.caller must be a TrafficTracker; its state is read when invoke
                // runs, not when the action was created.
                configHolder.apply(((TrafficTracker) configHolder.caller).state);
                return Unit.INSTANCE;
        }
    }
}
