/*
 * NotificationController2 subclass that only passes its two Class arguments to the base class.
 */
package com.zalrobex.min.sdk;

public final class ServiceBinding extends NotificationController2 {

    public ServiceBinding(Class<?> cls, Class<?> cls2) {
        super(cls, cls2);
    }
}
