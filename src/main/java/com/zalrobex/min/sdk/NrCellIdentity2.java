/*
 * Wraps an NR CellIdentityNr and its CellSourceType as an SdkQueryResult, reading each value from
 * the platform object on every call rather than caching it. Several getters return identity fields
 * that their names do not suggest, so callers must rely on the mapping in each method. Operator
 * names and bands depend on OsVersion checks, and numeric MCC and MNC strings fall back to -1. The
 * key and the validity flag come from NetworkMetricsUtils and SdkUtils.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellIdentityNr;

import java.util.List;
import java.util.Set;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class NrCellIdentity2 implements SdkQueryResult {
    public final CellIdentityNr cellIdentity;
    public final CellSourceType signal;

    /**
     * Both arguments are null-checked through getClass, so a null argument throws
     * NullPointerException here.
     */
    public NrCellIdentity2(CellIdentityNr cellIdentityNr, CellSourceType cellSourceType) {
        super();
        cellIdentityNr.getClass();
        cellSourceType.getClass();
        this.cellIdentity = cellIdentityNr;
        this.signal = cellSourceType;
        DeferredLogSupplier supplier = new DeferredLogSupplier(this, 19);
        kotlin.LazyKt.lazy(supplier);
    }

    /**
     * Same value as getTimestamp, the NR cell identity (NCI).
     */
    @Override
    public long getId() {
        return this.getTimestamp();
    }

    /**
     * Returns the NCI, not a time.
     */
    @Override
    public long getTimestamp() {
        return this.cellIdentity.getNci();
    }

    /**
     * Returns the MCC: "310" gives 310, while a null or non-numeric string such as "31a" gives -1.
     */
    @Override
    public int getCount() {
        String mccString = this.cellIdentity.getMccString();
        int count;
        if (mccString != null) {
            try {
                count = Integer.parseInt(mccString);
            } catch (Exception ignored) {
                count = -1;
            }
        } else {
            count = -1;
        }
        return count;
    }

    /**
     * Returns the MNC with the same -1 fallback; parsing drops a leading zero, so "01" gives 1.
     */
    @Override
    public int getLevel() {
        String mncString = this.cellIdentity.getMncString();
        int mnc;
        if (mncString != null) {
            try {
                mnc = Integer.parseInt(mncString);
            } catch (Exception ignored) {
                mnc = -1;
            }
        } else {
            mnc = -1;
        }
        return mnc;
    }

    @Override
    public String getName() {
        // Empty whenever OsVersion.isAtLeastQ() is false, regardless of what the platform reports.
        if (!OsVersion.isAtLeastQ()) return "";
        CharSequence alphaLong = this.cellIdentity.getOperatorAlphaLong();
        if (alphaLong == null) return "";
        String result = alphaLong.toString();
        return result != null ? result : "";
    }

    /**
     * Mirrors getName but uses the short operator alpha.
     */
    @Override
    public String getDescription() {
        String str;
        if (OsVersion.isAtLeastQ()) {
            CharSequence operatorAlphaShort = this.cellIdentity.getOperatorAlphaShort();
            if (operatorAlphaShort != null) {
                str = operatorAlphaShort.toString();
                if (str != null) {
                    return str;
                }
            }
        }
        return "";
    }

    /**
     * Returns the physical cell id (PCI).
     */
    @Override
    public int getPriority2() {
        return this.cellIdentity.getPci();
    }

    @Override
    public RadioTechnology getType() {
        return RadioTechnology.NR;
    }

    /**
     * Same MNC value as getLevel.
     */
    @Override
    public int getPriority() {
        return getLevel();
    }

    @Override
    public List getItems() {
        // Bands are read only when OsVersion.isAtLeastR() holds. Otherwise CollectionsKt.emptyList() is returned.
        if (OsVersion.isAtLeastR()) {
            int[] bands = this.cellIdentity.getBands();
            bands.getClass();
            // Boxes the band numbers into a List of Integer.
            return kotlin.collections.ArraysKt.toList(bands);
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public Class getClassType() {
        return (Class) getType().getIdentityClasses().a;
    }

    /**
     * Returns the tracking area code (TAC).
     */
    @Override
    public int getBatchSize() {
        return this.cellIdentity.getTac();
    }

    @Override
    public CellSourceType getSource() {
        return this.signal;
    }

    @Override
    public String getKey() {
        return NetworkMetricsUtils.formatLocalId(this);
    }

    /**
     * Copies the additional PLMN set into a list in the set's iteration order.
     */
    @Override
    public List<String> getEntries() {
        Set<String> plmns = this.cellIdentity.getAdditionalPlmns();
        plmns.getClass();
        return CollectionsKt.toList(plmns);
    }

    /**
     * Returns the NR ARFCN of the cell.
     */
    @Override
    public int getRetryCount() {
        return this.cellIdentity.getNrarfcn();
    }

    /**
     * The result comes from SdkUtils.isValidValue, whatever the method name suggests.
     */
    @Override
    public boolean isNullable() {
        return SdkUtils.isValidValue(this);
    }
}
