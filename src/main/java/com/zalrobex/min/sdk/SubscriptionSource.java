/*
 * Exposes a SIM slot, operator code and SIM serial, with a shared DEFAULT constant.
 */
package com.zalrobex.min.sdk;

public interface SubscriptionSource {

    public static final DefaultLazyHolder DEFAULT = DefaultLazyHolder.INSTANCE;

    int getSimSlot();

    String getOperatorCode();

    String getSimSerial();
}
