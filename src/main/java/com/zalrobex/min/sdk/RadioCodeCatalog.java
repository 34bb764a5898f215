/*
 * Supplies fixed threshold lists per radio technology and picks among them by cell type through
 * TelephonyUtils.selectCellsByType. Each list is ascending and is turned into ThresholdRanges by
 * SdkUtils.buildRangeList on every call.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;

public final class RadioCodeCatalog implements SignalThresholds {
    public static final RadioCodeCatalog INSTANCE = new RadioCodeCatalog();

    @Override
    public final ThresholdRanges getTdscdmaRanges() {
        // TD-SCDMA shares the WCDMA boundaries, so changing one changes both.
        return this.getWcdmaRanges();
    }

    @Override
    public final ThresholdRanges getWifiRanges() {
        return SdkUtils.buildRangeList(CollectionsKt.listOf(new Integer[] { -126, -70, -60, -50, 0 }));
    }

    @Override
    public final ThresholdRanges getWcdmaRanges() {
        // Ten boundaries, the finest list here; GSM and LTE have six, Wi-Fi and CDMA five, and the
        // default two.
        return SdkUtils.buildRangeList(CollectionsKt.listOf(new Integer[] { -120, -115, -105, -95, -85, -70, -60, -50, -40, -24 }));
    }

    @Override
    public final ThresholdRanges getDefaultRanges() {
        return SdkUtils.buildRangeList(CollectionsKt.listOf(new Integer[] { -160, 0 }));
    }

    @Override
    public final ThresholdRanges getLteRanges() {
        return SdkUtils.buildRangeList(CollectionsKt.listOf(new Integer[] { -115, -105, -95, -85, -75, -65 }));
    }

    @Override
    public final ThresholdRanges getGsmRanges() {
        return SdkUtils.buildRangeList(CollectionsKt.listOf(new Integer[] { -113, -107, -103, -97, -89, -51 }));
    }

    @Override
    public final List getFullRanges() {
        // One progression covers the whole int range in steps of 1, so every integer value falls
        // within it.
        return CollectionsKt.listOf(kotlin.ranges.IntProgression.Companion.fromClosedRange(Integer.MIN_VALUE, Integer.MAX_VALUE, 1));
    }

    @Override
    public final ThresholdRanges getCdmaRanges() {
        return SdkUtils.buildRangeList(CollectionsKt.listOf(new Integer[] { -115, -105, -95, -85, -75 }));
    }

    @Override
    public final List getRanges(final CellType cellType) {
        return TelephonyUtils.selectCellsByType(this, cellType);
    }
}
