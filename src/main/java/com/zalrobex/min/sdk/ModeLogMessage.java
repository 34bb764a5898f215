/*
 * Builds, on demand, a log line saying how an alarm is being set. Mode 0 names Clock mode, mode 1
 * Exact mode, and any other mode Approximate mode.
 */
package com.zalrobex.min.sdk;

import org.joda.time.format.DateTimeFormat;
import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class ModeLogMessage implements Function0 {
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The moment's millis are printed with a Joda pattern that has no zone set, so the
                // text uses the default time zone. For example, mode 1 yields "Setting <name> with
                // Exact mode at " followed by the formatted time.
                return "Setting " + alarm.config.name() + " with Clock mode at " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(timestamp.millis);
            }
            case 1: {
                return "Setting " + alarm.config.name() + " with Exact mode at " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(timestamp.millis);
            }
            default: {
                return "Setting " + alarm.config.name() + " with Approximate mode at " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(timestamp.millis);
            }
        }
    }

    public final int mode;
    public final AlarmTriggerScheduler alarm;
    public final ZonedMoment timestamp;

    public ModeLogMessage(AlarmTriggerScheduler alarm, ZonedMoment timestamp, int mode) {
        this.mode = mode;
        this.alarm = alarm;
        this.timestamp = timestamp;
    }
}
