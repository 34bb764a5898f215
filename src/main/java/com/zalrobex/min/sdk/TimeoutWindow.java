/*
 * Repeating scheduler whose interval is fixed at 60000 ms, one minute; its arguments go unchanged
 * to the superclass.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

public final class TimeoutWindow extends RepeatingScheduler {
    public TimeoutWindow(Context context, AlarmType2 alarmType2, boolean z) {
        super(context, alarmType2, z);
    }

    @Override
    public long getIntervalMillis() {
        return 60000;
    }
}
