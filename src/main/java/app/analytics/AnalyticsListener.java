package app.analytics;

/** The receiver of analytics events that did not come from crash reporting. */
public interface AnalyticsListener extends AnalyticsEventReceiver {
}
