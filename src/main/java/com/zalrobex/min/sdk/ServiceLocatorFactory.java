/*
 * Lazily supplies one of three objects for a NotificationController, chosen by kind. Kind 0 gives
 * the cell repository for the host context, kind 1 gives the system NotificationManager, and any
 * other kind gives a new ConfigHolder7 bound to the host.
 */
package com.zalrobex.min.sdk;

import android.app.NotificationManager;
import kotlin.jvm.functions.Function0;


public final class ServiceLocatorFactory implements Function0 {
    public final int kind;
    public final NotificationController host;

    public ServiceLocatorFactory(NotificationController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return TelephonyUtils.getCellRepository(this.host.context).getRepository();
            }
            case 1: {
                // "notification" is the value of Context.NOTIFICATION_SERVICE, so the cast to
                // NotificationManager holds.
                Object systemService = this.host.context.getSystemService("notification");
                return (NotificationManager) systemService;
            }
            default: {
                return new ConfigHolder7(this.host);
            }
        }
    }
}
