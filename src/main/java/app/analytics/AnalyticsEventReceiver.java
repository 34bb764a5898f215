package app.analytics;

import android.os.Bundle;

/** Receives an analytics event by name with its parameters. */
public interface AnalyticsEventReceiver {
    void dispatch(Bundle params, String name);
}
