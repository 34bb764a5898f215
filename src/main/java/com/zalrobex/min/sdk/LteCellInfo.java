/*
 * LTE cell record holding only a cell id, a signal strength and a PLMN string. The limit, count,
 * range, duration and id getters return Integer.MAX_VALUE whatever the fields hold. Neighbours are
 * an empty list and the source is Unknown. Priority equals signal strength. The key, validity flag
 * and class type come from helpers working on this object or on CellType.LTE.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LteCellInfo implements CellInfoSource {
    public final int cellId;
    public final int signalStrength;
    public final String plmn;

    public LteCellInfo(int cellId, int signalStrength, String plmn) {
        this.cellId = cellId;
        this.signalStrength = signalStrength;
        this.plmn = plmn;
    }

    @Override
    public int getMaxSignal() {
        return Integer.MAX_VALUE;
    }

    @Override
    public CellSourceType getSource() {
        return CellSourceType.Unknown;
    }

    @Override
    public long getId() {
        // Integer.MAX_VALUE widened to long, not cellId.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Class<?> getClassType() {
        // The first element of LTE's class pair, cast to Class.
        return (Class<?>) getType().getClassPair().first;
    }

    @Override
    public int getMaxDuration() {
        return Integer.MAX_VALUE;
    }

    @Override
    public List getNeighbours() {
        return CollectionsKt.emptyList();
    }

    @Override
    public CellType getType() {
        return CellType.LTE;
    }

    @Override
    public int getCellId() {
        return this.cellId;
    }

    @Override
    public int getMaxLimit() {
        return Integer.MAX_VALUE;
    }

    @Override
    public String getName() {
        return this.plmn;
    }

    /**
     * Name and description both return the PLMN string.
     */
    @Override
    public String getDescription() {
        return this.plmn;
    }

    @Override
    public int getPriority() {
        return getSignalStrength();
    }

    @Override
    public String getKey() {
        // Formatted by TelephonyUtils from this cell, so it follows the getters above.
        return TelephonyUtils.formatCellIdentity(this);
    }

    @Override
    public int getSignalStrength() {
        return this.signalStrength;
    }

    @Override
    public int getMaxRange() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isNullable() {
        return SdkUtils.isValidValue(this);
    }
}
