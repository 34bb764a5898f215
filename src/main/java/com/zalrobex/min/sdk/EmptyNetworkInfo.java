/*
 * Stands in for SIM network information when none is known: isUnknown is true, every text getter
 * returns an empty string, the network type is Unknown and the neighbor list is empty.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyNetworkInfo implements SimNetworkInfo {

    public static final EmptyNetworkInfo INSTANCE = new EmptyNetworkInfo();

    @Override
    public boolean isUnknown() {
        return true;
    }

    @Override
    public String getImsi() {
        return "";
    }

    @Override
    public String getMsisdn() {
        return "";
    }

    @Override
    public String getIccid() {
        return "";
    }

    @Override
    public String getSimCountry() {
        return "";
    }

    @Override
    public String getOperatorName() {
        return "";
    }

    @Override
    public String getOperatorCode() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    /**
     * This is the only getter here that returns null, so callers must check the cell location
     * before using it.
     */
    @Override
    public IdentifiedSnapshot getCellLocation() {
        return null;
    }

    @Override
    public UpnpDeviceType getNetworkType() {
        return UpnpDeviceType.Unknown;
    }

    @Override
    public List getNeighbors() {
        return CollectionsKt.emptyList();
    }
}
