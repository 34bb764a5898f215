/*
 * Holds one NotificationController reference, set once at construction and never reassigned.
 */
package com.zalrobex.min.sdk;

public final class ConfigHolder7 {
    public final NotificationController config;

    public ConfigHolder7(NotificationController notificationConfig) {
        this.config = notificationConfig;
    }
}
