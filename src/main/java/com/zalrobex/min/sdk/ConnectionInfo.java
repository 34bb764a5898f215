/*
 * Declares read-only access to operator, carrier, SIM and device identifiers, signal level and
 * registration state, each as reported by the implementer.
 */
package com.zalrobex.min.sdk;

public interface ConnectionInfo {
    String getCarrierId();

    String getCarrierName();

    String getCellIdValue();

    String getDeviceId();

    String getMnc();

    String getNetworkOperator();

    String getOperatorAlpha();

    String getOperatorNameLongValue();

    int getSignalLevel();

    String getSimOperator();

    String getSubscriberId();

    Boolean isRegistered();
}
