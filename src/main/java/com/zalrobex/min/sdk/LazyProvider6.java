/*
 * Lazily supplies one of two objects for a ThroughputNotification. Kind 0 fetches the marker from
 * the shared store of the notification's context, and any other kind builds a new EventHandler2
 * bound to the notification.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class LazyProvider6 implements Function0 {
    public final int kind;
    public final ThroughputNotification notification;

    public LazyProvider6(ThroughputNotification notification, int kind) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return (ServiceMarker) SdkUtils4.getSharedStore(this.notification.context).markerProvider.getValue();
            }
            default: {
                return new EventHandler2(this.notification, 0);
            }
        }
    }
}
