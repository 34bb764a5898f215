/*
 * A single Function0 whose invoke result depends on kind, so one class serves as several lazy
 * factories and message suppliers for a MobilityTriggerManager. Kinds 0 to 2 build objects tied to
 * the owner, while 3, 4 and any other value build text from the owner's state at the moment invoke
 * runs.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class MobilityLazyFactory implements Function0 {

    public final int kind;
    public final MobilityTriggerManager owner;

    public MobilityLazyFactory(MobilityTriggerManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The session holder receives four EventCategory3 values in this order: location,
                // network trigger, device trigger and network.
                return new SessionHolder(this.owner.host, CollectionsKt.listOf(new EventCategory3[]{LocationSource.location, NetworkEventTrigger.instance, DeviceTrigger.INSTANCE, NetworkEventSource.NETWORK}), new CallbackDispatcher(this.owner, 21));
            case 1:
                return new EventHandler2(this.owner, 12);
            case 2:
                return new MobilityWorker(this.owner);
            case 3:
                // The text is built when invoke runs, so it shows stateInfo at the time the
                // message is requested, not when the factory was made.
                return "Increasing mobility " + ((ActivityType) this.owner.stateInfo.c) + " counter of next window to " + this.owner.stateInfo.b;
            case 4:
                return "Same mobility " + ((ActivityType) this.owner.stateInfo.c) + " window increase counter to " + this.owner.stateInfo.b;
            // Any kind outside 0 to 4 lands here; if the tracker's stored ActivityType is null,
            // the other tracker value is appended instead, and the text ends with " interval ".
            default:
                StringBuilder sb = new StringBuilder("Adjusting mobility ");
                ar.i_2 transitionTracker = this.owner.transitionTracker;
                ActivityType activityType = (ActivityType) transitionTracker.g;
                sb.append((Object) (activityType == null ? transitionTracker.j() : activityType));
                sb.append(" interval ");
                return sb.toString();
        }
    }
}
