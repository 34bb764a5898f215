package com.zalrobex.min.sdk;

import android.content.Context;

public final class TimeWindowJob extends AlarmTriggerScheduler {
    @Override
    public final int getAlarmType() {
        return 1440;
    }

    @Override
    public final aa.a_2 getNextTrigger() {
        ConfigProvider2 config = this.config;
        String key = config.getPreferenceKey();
        // -1 is returned when no value is stored under the key.
        Long storedValue = this.repo.getLong(-1L, key);
        aa.a_2 moment = new aa.a_2(storedValue, null, 2);
        // When e() is true, a new aa.a_2 built from (null, null, 3) and h(1) replaces it.
        if (moment.e()) {
            return new aa.a_2(null, null, 3).h(1);
        }
        return moment;
    }

    public TimeWindowJob(Context context, AlarmType2 alarmType2) {
        super(context, alarmType2);
    }
}
