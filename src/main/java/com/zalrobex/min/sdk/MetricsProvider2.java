/*
 * Contract for any source that supplies a NotificationInfo through getMetrics().
 */
package com.zalrobex.min.sdk;

import app.notification.NotificationInfo;

public interface MetricsProvider2 {
    NotificationInfo getMetrics();
}
