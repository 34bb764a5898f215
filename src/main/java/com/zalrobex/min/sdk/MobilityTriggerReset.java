/*
 * Resets a MobilityTriggerManager: clears its active trigger to UNKNOWN, rebuilds its state info
 * with the same activity and last state but a new ZonedMoment and a zero count, then re-enables
 * triggering once the new state is in place.
 */
package com.zalrobex.min.sdk;

import states.ActivityStateInfo;
import app.datetime.ZonedMoment;

public final class MobilityTriggerReset {
    public final MobilityTriggerManager manager;

    public MobilityTriggerReset(MobilityTriggerManager mobilityTriggerManager) {
        this.manager = mobilityTriggerManager;
    }

    public final void reset() {
        this.manager.activeTrigger = UnknownValueType.UNKNOWN;
        MobilityTriggerManager mobilityTriggerManager = this.manager;
        mobilityTriggerManager.stateInfo = new ActivityStateInfo((ActivityType) mobilityTriggerManager.stateInfo.activity, new ZonedMoment(true), 0, mobilityTriggerManager.lastState);
        mobilityTriggerManager.enableTrigger();
    }
}
