/*
 * Passes two Class arguments unchanged to NotificationController2.
 */
package com.zalrobex.min.sdk;

public final class NotificationFilter extends NotificationController2 {
    public NotificationFilter(final Class firstClass, final Class secondClass) {
        super(firstClass, secondClass);
    }
}
