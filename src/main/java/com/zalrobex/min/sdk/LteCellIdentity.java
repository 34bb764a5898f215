/*
 * Wraps a platform CellIdentityLte with its CellSourceType and exposes the LTE identity fields
 * through CellInfoSource. Most getters read the platform object directly, while bandwidth, bands
 * and operator names sit behind OsVersion checks with fixed fallbacks. toString defers to the
 * platform object, and formatting and validity go to TelephonyUtils and SdkUtils with this
 * wrapper.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellIdentityLte;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LteCellIdentity implements CellInfoSource {
    public final int getEarfcn() {
        return this.cellIdentity.getEarfcn();
    }

    public final int getBandwidth() {
        // Bandwidth is read only when OsVersion.isAtLeastPie() is true. Otherwise Integer.MAX_VALUE is returned,
        // the platform's marker for an unavailable value.
        if (OsVersion.isAtLeastPie()) {
            return this.cellIdentity.getBandwidth();
        }
        return Integer.MAX_VALUE;
    }

    public final int getPci() {
        return this.cellIdentity.getPci();
    }

    public final CellSourceType getSource() {
        return this.cellInfo;
    }

    public final long getCi2() {
        // Widens getCi's int to long, so 12345 stays 12345 and a negative value stays negative.
        return (long) getCi();
    }

    public final CellType getType() {
        // Always LTE, and getClassType takes its class from this type.
        return CellType.LTE;
    }

    public final int getMncValue() {
        return this.cellIdentity.getMnc();
    }

    public final int getTac() {
        return this.cellIdentity.getTac();
    }

    public final List<Integer> getBands() {
        // Bands are read only when OsVersion.isAtLeastR() is true. Otherwise CollectionsKt.emptyList() is returned.
        if (OsVersion.isAtLeastR()) {
            int[] bands = this.cellIdentity.getBands();
            // toList copies the int array into a list of boxed Integers in the same order.
            return kotlin.collections.ArraysKt.toList(bands);
        }
        return CollectionsKt.emptyList();
    }

    public final Class<?> getClassType() {
        return (Class) getType().getIdentityTypes().a;
    }

    public final String getFormattedIdentity() {
        return TelephonyUtils.formatCellIdentity(this);
    }

    @Override
    public final String toString() {
        return this.cellIdentity.toString();
    }

    public final int getPriority() {
        // getPriority returns the same MNC that getMncValue returns.
        return this.cellIdentity.getMnc();
    }

    public final int getMcc() {
        return this.cellIdentity.getMcc();
    }

    public final String getName() {
        // Returns the long operator name, or "" when the OsVersion.isAtLeastPie() check fails or the name is
        // null. getDescription does the same with the short name.
        if (OsVersion.isAtLeastPie()) {
            CharSequence operatorAlphaLong = this.cellIdentity.getOperatorAlphaLong();
            if (operatorAlphaLong != null) {
                String charSequence = operatorAlphaLong.toString();
                if (charSequence != null) {
                    return charSequence;
                }
            }
        }
        return "";
    }

    public final int getCi() {
        return this.cellIdentity.getCi();
    }

    public final String getDescription() {
        if (OsVersion.isAtLeastPie()) {
            CharSequence operatorAlphaShort = this.cellIdentity.getOperatorAlphaShort();
            if (operatorAlphaShort != null) {
                String charSequence = operatorAlphaShort.toString();
                if (charSequence != null) {
                    return charSequence;
                }
            }
        }
        return "";
    }

    public final boolean isNullable() {
        // Returns whatever SdkUtils.isValidValue reports for this wrapper.
        return SdkUtils.isValidValue(this);
    }

    public final CellIdentityLte cellIdentity;
    /**
     * getSource returns cellInfo unchanged.
     */
    public final CellSourceType cellInfo;

    public LteCellIdentity(CellIdentityLte cellIdentityLte, CellSourceType cellInfo2) {
        this.cellIdentity = cellIdentityLte;
        this.cellInfo = cellInfo2;
    }


}
