package com.zalrobex.min.sdk;

/**
 * Maps JSON booleans onto NetworkFlags: isCaptivePortal returns nrAvailable, isVpn returns
 * enDcAvailable and isRoaming returns dcNrRestricted. isMetered is always false.
 */
public final class NrStatus implements NetworkFlags {
    public final boolean nrAvailable;
    public final boolean enDcAvailable;
    public final boolean dcNrRestricted;

    @Override
    // com.zalrobex.min.sdk.NetworkFlags
    public boolean isMetered() {
        return false;
    }

    @Override
    // com.zalrobex.min.sdk.NetworkFlags
    public boolean isRoaming() {
        return this.dcNrRestricted;
    }

    @Override
    // com.zalrobex.min.sdk.NetworkFlags
    public boolean isVpn() {
        return this.enDcAvailable;
    }

    @Override
    // com.zalrobex.min.sdk.NetworkFlags
    public boolean isCaptivePortal() {
        return this.nrAvailable;
    }

    /**
     * Each key that is missing reads as false.
     */
    public NrStatus(com.google.gson.k_2 json) {
        com.google.gson.h_2 nrAvailableElement = json.x("nrAvailable");
        this.nrAvailable = nrAvailableElement == null ? false : nrAvailableElement.a();
        com.google.gson.h_2 enDcAvailableElement = json.x("enDcAvailable");
        this.enDcAvailable = enDcAvailableElement == null ? false : enDcAvailableElement.a();
        com.google.gson.h_2 dcNrRestrictedElement = json.x("dcNrRestricted");
        this.dcNrRestricted = dcNrRestrictedElement == null ? false : dcNrRestrictedElement.a();
    }
}
