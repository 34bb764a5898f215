/*
 * An alarm scheduler whose next trigger comes from a long stored under the config's preference
 * key, with a computed moment used instead when the stored one fails the e() test.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import app.datetime.ZonedMoment;

public final class TimeWindowJob extends AlarmTriggerScheduler {
    @Override
    public final int getAlarmType() {
        return 1440;
    }

    @Override
    public final ZonedMoment getNextTrigger() {
        ConfigProvider2 config = this.config;
        String key = config.getPreferenceKey();
        // Returns -1 when no value is stored under the key. That -1 is passed into the ZonedMoment
        // constructor like any other value.
        Long storedValue = this.repo.getLong(-1L, key);
        ZonedMoment moment = new ZonedMoment(storedValue, null, 2);
        // When e() is true, a new ZonedMoment built from (null, null, 3) and h(1) replaces it.
        if (moment.e()) {
            return new ZonedMoment(null, null, 3).h(1);
        }
        return moment;
    }

    public TimeWindowJob(Context context, AlarmType2 alarmType2) {
        super(context, alarmType2);
    }
}
