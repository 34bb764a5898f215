/*
 * Function1 callback that, given a TriggerEvent, calls AlarmTriggerScheduler.scheduleAlarm on its
 * target and returns Unit.
 */
package com.zalrobex.min.sdk;

import trigger.TriggerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionCloser implements Function1 {
    public final int kind;
    public final AlarmTriggerScheduler target;

    public SessionCloser(AlarmTriggerScheduler alarmTriggerScheduler, int kind) {
        this.kind = kind;
        this.target = alarmTriggerScheduler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches run identical steps, so every kind value gives the same result. The cast
        // throws unless the argument is a TriggerEvent or null, and getClass then throws on null.
        switch (this.kind) {
            case 0:
                ((TriggerEvent) obj).getClass();
                AlarmTriggerScheduler.scheduleAlarm(this.target);
                break;
            default:
                ((TriggerEvent) obj).getClass();
                AlarmTriggerScheduler.scheduleAlarm(this.target);
                break;
        }
        return Unit.INSTANCE;
    }
}
