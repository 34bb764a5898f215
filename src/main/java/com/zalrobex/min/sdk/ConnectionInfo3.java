/*
 * Read-only view of a SIM subscription and its network: device and subscriber identifiers,
 * MCC/MNC, operator names, slot index and subscription type. The boxed Integer getters let an
 * implementation return null.
 */
package com.zalrobex.min.sdk;

public interface ConnectionInfo3 {
    String getDeviceId();

    String getImsi();

    Integer getMcc();

    Integer getMnc();

    String getNetworkOperatorName();

    String getSimCountry();

    Integer getSimSlotIndex();

    String getSimOperatorName();

    String getSubscriberId();

    Integer getSubscriptionId();

    SubscriptionType getSubscriptionType();
}
