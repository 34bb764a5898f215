/*
 * Callbacks for a measurement run: coordinate and progress updates, lifecycle steps from start to
 * error, and per-protocol samples and counter updates.
 */
package com.zalrobex.min.sdk;

public interface LocationEventListener {

    void onLocationFix(double value, Double extraValue, int count, int total, double rate);

    void onOrigin(double latitude, double longitude);

    void onDestination(double latitude, double longitude);

    void onStart(ThroughputSummary summary);

    void finish();

    void onPause();

    void onResume(ThroughputSummary summary);

    void onCancel();

    void onFinish();

    void onError();

    void onSample(TestProtocol protocol, MetricSummary metrics);

    void onUpdate(TestProtocol protocol, CounterSource counters);
}
