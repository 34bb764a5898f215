/*
 * Four yes-or-no properties of a connection: captive portal, metered, roaming and VPN.
 */
package com.zalrobex.min.sdk;

public interface NetworkFlags {
    boolean isCaptivePortal();

    boolean isMetered();

    boolean isRoaming();

    boolean isVpn();
}
