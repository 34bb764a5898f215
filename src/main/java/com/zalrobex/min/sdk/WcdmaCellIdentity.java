/*
 * Describes a WCDMA cell built from a cell id, a location area code and an operator code. The
 * identity source is Unknown, and the other numeric getters return Integer.MAX_VALUE. The operator
 * code serves as both operator code and network key.
 */
package com.zalrobex.min.sdk;

public final class WcdmaCellIdentity implements CellCounters {
    public final int cellId;
    public final int locationAreaCode;
    public final String operatorCode;

    public WcdmaCellIdentity(int cellId, int locationAreaCode, String operatorCode) {
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.operatorCode = operatorCode;
    }

    @Override
    public CellIdentitySource getIdentitySource() {
        return CellIdentitySource.Unknown;
    }

    @Override
    public long getCid() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getBandwidth() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getCellId() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getDbm() {
        return Integer.MAX_VALUE;
    }

    /**
     * The stored values surface only here and in getRssi. For example, new WcdmaCellIdentity(10,
     * 20, "x") gives getLevel 10, getRssi 20 and getCid 2147483647.
     */
    @Override
    public int getLevel() {
        return this.cellId;
    }

    @Override
    public int getPci() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getRssi() {
        return this.locationAreaCode;
    }

    @Override
    public CellType getType() {
        return CellType.WCDMA;
    }

    @Override
    public String getOperatorCode() {
        return this.operatorCode;
    }

    @Override
    public String getNetworkKey() {
        return this.operatorCode;
    }

    @Override
    public int getReferenceValue() {
        // Follows getRssi, so it equals the constructor's locationAreaCode, 20 in the example
        // above.
        return getRssi();
    }

    @Override
    public String getCompactId() {
        // The compact id is built by NetworkMetricsUtils from this object.
        return NetworkMetricsUtils.formatCompactId(this);
    }

    @Override
    public boolean isValid() {
        return SdkUtils.isValidValue(this);
    }

    @Override
    public Class getDataClass() {
        // The data class is the first element of CellType.WCDMA's class pair.
        return (Class) getType().getClassPair().first;
    }
}
