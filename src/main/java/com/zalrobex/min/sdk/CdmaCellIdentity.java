/*
 * Describes a CDMA cell known only by a network name. Every numeric getter reports
 * Integer.MAX_VALUE and the identity source is Unknown. Both the operator code and the network key
 * return that name.
 */
package com.zalrobex.min.sdk;

public final class CdmaCellIdentity implements NetworkCounts {
    public final String networkName;

    public CdmaCellIdentity(String networkName) {
        this.networkName = networkName;
    }

    @Override
    public long getCid() {
        return Integer.MAX_VALUE;
    }

    @Override
    public CellIdentitySource getIdentitySource() {
        return CellIdentitySource.Unknown;
    }

    @Override
    public int getDownCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getDropCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getErrorCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getRetryCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getUpCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public CellType getType() {
        return CellType.CDMA;
    }

    @Override
    public String getOperatorCode() {
        return this.networkName;
    }

    @Override
    public String getNetworkKey() {
        return this.networkName;
    }

    @Override
    public int getReferenceValue() {
        return Integer.MAX_VALUE;
    }

    @Override
    public String getCompactId() {
        // getCid is fixed, so the compact id is "2147483647", the decimal text of
        // Integer.MAX_VALUE, for every instance.
        return String.valueOf(getCid());
    }

    @Override
    public boolean isValid() {
        // Validity is delegated to SdkUtils.isValidValue, which receives this object.
        return SdkUtils.isValidValue(this);
    }

    @Override
    public Class getDataClass() {
        // The data class is the first element of CellType.CDMA's class pair.
        return (Class) getType().getClassPair().first;
    }
}
