/*
 * Callback contract taking coded events with a state and values, numbered samples with progress,
 * and a flush request.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;

public interface EventSink {
    void flush();

    void onEvent(int code, IntegerState state, ArrayList values);

    void onSample(long timestamp, double value, Double previousValue, int index, int total, double progress);
}
