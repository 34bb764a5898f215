/*
 * Adapts an Android CellIdentityCdma plus the CellSourceType it came from to the generic
 * NetworkCounts interface, reading every value live from the identity object rather than copying
 * it. The generic getters map onto CDMA fields: base station id serves as drop count, id and key;
 * system id as both error count and priority; network id as retry count; latitude and longitude as
 * down and up counts.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellIdentityCdma;


public final class CdmaCellData
        implements NetworkCounts {

    public final CellIdentityCdma cellIdentity;
    public final CellSourceType registration;

    
    public CdmaCellData(CellIdentityCdma cellIdentity, CellSourceType registration) {
        // Each getClass call throws NullPointerException on a null argument, so both fields are
        // non-null once construction succeeds.
        cellIdentity.getClass();
        registration.getClass();
        this.cellIdentity = cellIdentity;
        this.registration = registration;
    }

    @Override
    public int getDownCount() {
        return this.cellIdentity.getLatitude();
    }

    @Override
    public CellSourceType getSource() {
        return this.registration;
    }

    @Override
    public int getUpCount() {
        return this.cellIdentity.getLongitude();
    }

    @Override
    public long getId() {
        // The id is the base station id widened to long, and getKey turns it into its decimal
        // string, e.g. 1234 becomes "1234".
        return getDropCount();
    }

    @Override
    public Class getClassType() {
        return (Class) getType().getClasses().identityClass;
    }

    @Override
    public CellType getType() {
        return CellType.CDMA;
    }

    @Override
    public String getName() {
        CharSequence charSequenceN;
        // Operator names are read only when OsVersion.isAtLeastPie holds, since
        // getOperatorAlphaLong and getOperatorAlphaShort arrived in API 28; older devices and null
        // names both yield an empty string.
        if (OsVersion.isAtLeastPie() && (charSequenceN = this.cellIdentity.getOperatorAlphaLong()) != null) {
            return charSequenceN.toString();
        }
        return "";
    }

    @Override 
    public int getErrorCount() {
        return this.cellIdentity.getSystemId();
    }

    @Override
    public String getDescription() {
        CharSequence charSequenceN;
        if (OsVersion.isAtLeastPie() && (charSequenceN = this.cellIdentity.getOperatorAlphaShort()) != null) {
            return charSequenceN.toString();
        }
        return "";
    }

    @Override
    public int getPriority() {
        return this.cellIdentity.getSystemId();
    }

    @Override
    public String getKey() {
        return String.valueOf(getId());
    }

    @Override
    public String toString() {
        String string = this.cellIdentity.toString();
        return string;
    }

    @Override 
    public int getRetryCount() {
        return this.cellIdentity.getNetworkId();
    }

    @Override
    public boolean isNullable() {
        return CellIdentityValidator.isValidValue(this);
    }

    @Override 
    public int getDropCount() {
        return this.cellIdentity.getBasestationId();
    }

}
