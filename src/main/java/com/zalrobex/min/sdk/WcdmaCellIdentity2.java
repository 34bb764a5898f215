/*
 * Adapts an Android CellIdentityWcdma and its source to the CellCounters interface, reading each
 * value from the wrapped identity on every call. The type is always WCDMA, and the class type is
 * the first identity class listed for that type. The key and validity are computed by shared
 * helpers from this object.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellIdentityWcdma;


public final class WcdmaCellIdentity2 implements CellCounters {
    public final CellIdentityWcdma identity;
    public final CellSourceType subscription;

    public WcdmaCellIdentity2(CellIdentityWcdma identity, CellSourceType subscription) {
        this.identity = identity;
        this.subscription = subscription;
    }

    @Override
    public final CellSourceType getSource() {
        return this.subscription;
    }

    @Override
    public final long getId() {
        // Widens the int from getPci to a long.
        return (long) this.getPci();
    }

    @Override
    public final Class getClassType() {
        return (Class) this.getType().getIdentityClasses().first;
    }

    @Override
    public final int getCellId() {
        return this.identity.getUarfcn();
    }

    @Override
    public final CellType getType() {
        return CellType.WCDMA;
    }

    @Override
    public final int getLevel() {
        return this.identity.getMcc();
    }

    @Override
    public final int getDbm() {
        return this.identity.getPsc();
    }

    @Override
    public final int getPci() {
        return this.identity.getCid();
    }

    @Override
    public final int getBandwidth() {
        return this.identity.getLac();
    }

    @Override
    public final String getName() {
        // Operator names are read only on Android 9 (API 28) and later, where CellIdentityWcdma
        // offers getOperatorAlphaLong. Earlier versions, or a null name, give "".
        if (OsVersion.isAtLeastPie()) {
            CharSequence operatorAlphaLong = this.identity.getOperatorAlphaLong();
            if (operatorAlphaLong != null) {
                String name = operatorAlphaLong.toString();
                if (name != null) {
                    return name;
                }
            }
        }

        return "";
    }

    @Override
    public final String getDescription() {
        // Uses the same version gate and empty fallback as getName, but with the short operator
        // name.
        if (OsVersion.isAtLeastPie()) {
            CharSequence operatorAlphaShort = this.identity.getOperatorAlphaShort();
            if (operatorAlphaShort != null) {
                String description = operatorAlphaShort.toString();
                if (description != null) {
                    return description;
                }
            }
        }

        return "";
    }

    @Override
    public final int getPriority() {
        return this.identity.getMnc();
    }

    @Override
    public final String getKey() {
        return NetworkMetricsUtils.buildKey(this);
    }

    @Override
    public final String toString() {
        // Uses the platform identity's own text form.
        String text = this.identity.toString();
        return text;
    }

    @Override
    public final int getRssi() {
        return this.identity.getMnc();
    }

    @Override
    public final boolean isNullable() {
        return SdkUtils.isValidValue(this);
    }
}
