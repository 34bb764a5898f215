package app.camera;

import android.os.Bundle;

import app.analytics.AnalyticsEventReceiver;

/** Holds a value for the role that uses it; as an event receiver it hands events to that value. */
public class ExecutorProvider implements AnalyticsEventReceiver {
    public Object value;

    public ExecutorProvider(Object value) {
        this.value = value;
    }

    @Override
    public void dispatch(Bundle params, String name) {
        ((AnalyticsEventReceiver) value).dispatch(params, name);
    }
}
