/*
 * Reads three boolean flags from a JSON object and exposes them through NetworkFlags queries.
 * isMetered has no backing flag and returns false for any input.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class NrStatus implements NetworkFlags {
    public final boolean nrAvailable;
    public final boolean enDcAvailable;
    public final boolean dcNrRestricted;

    @Override
    // NetworkFlags
    public boolean isMetered() {
        return false;
    }

    @Override
    // NetworkFlags
    public boolean isRoaming() {
        return this.dcNrRestricted;
    }

    @Override
    // NetworkFlags
    public boolean isVpn() {
        return this.enDcAvailable;
    }

    @Override
    // NetworkFlags
    public boolean isCaptivePortal() {
        return this.nrAvailable;
    }

    /**
     * A missing key defaults to false. An explicit JSON null counts as present and reaches
     * getAsBoolean, which throws for JsonNull. A string value is parsed, so "true" gives true and
     * other text gives false.
     */
    public NrStatus(JsonObject json) {
        JsonElement nrAvailableElement = json.get("nrAvailable");
        this.nrAvailable = nrAvailableElement == null ? false : nrAvailableElement.getAsBoolean();
        JsonElement enDcAvailableElement = json.get("enDcAvailable");
        this.enDcAvailable = enDcAvailableElement == null ? false : enDcAvailableElement.getAsBoolean();
        JsonElement dcNrRestrictedElement = json.get("dcNrRestricted");
        this.dcNrRestricted = dcNrRestrictedElement == null ? false : dcNrRestrictedElement.getAsBoolean();
    }
}
