/*
 * Provides a name, a SyncTrigger via getLocation(), and the carrier's NetworkIdentity2.
 */
package com.zalrobex.min.sdk;

public interface NetworkIdentitySource {
    public String getName();
    public SyncTrigger getLocation();
    public NetworkIdentity2 getCarrierInfo();
}
