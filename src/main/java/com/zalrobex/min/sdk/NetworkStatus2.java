/*
 * Contract for reading one network link's current settings and checking whether given link
 * properties match it.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface NetworkStatus2 {
    boolean isActive();

    String getInterfaceName();

    String getDomains();

    boolean matches(LinkPropertiesWrapper linkProperties);

    List getDnsServers();

    int getMtu();

    List getLinkAddresses();
}
