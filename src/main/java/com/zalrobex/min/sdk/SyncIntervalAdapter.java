package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;
import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class SyncIntervalAdapter implements JsonTypeAdapter {
    @Override
    public h_2 a(Object obj, Type type, FlagProvider flagProvider) {
        TimerConfig timerConfig = (TimerConfig) obj;
        if (timerConfig == null) {
            return null;
        }
        k_2 json = new k_2();
        json.r("intervalMinutes", timerConfig.getRetryCount());
        json.r("intervalType", timerConfig.getConnectionInfo().getCode());
        json.r("syncFirstDelayMillis", timerConfig.getIntervalMillis());
        json.r("syncDefaultDelayMillis", timerConfig.getDeadlineMillis());
        json.r("syncDeadlineMillis", timerConfig.getLastUpdateMillis());
        return json;
    }

    @Override
    public Object b(h_2 element, Type type, FlagProvider flagProvider) {
        // A null element gives null. Any other element is cast to k_2, and a different type throws
        // ClassCastException.
        if (element != null) {
            return new SyncConfig((k_2) element);
        }
        return null;
    }
}
