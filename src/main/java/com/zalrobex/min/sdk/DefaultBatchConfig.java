/*
 * Provides a stateless CellInfoList singleton that answers every query with constants: zero cells,
 * batch format, a count of 24 and a total of 12.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;

public final class DefaultBatchConfig implements CellInfoList {
    public static final DefaultBatchConfig instance = new DefaultBatchConfig();

    @Override
    public final int getCellCount() {
        return 0;
    }

    @Override
    public final BatchFormat getCellIdentity() {
        return BatchFormat.AsBatch;
    }

    @Override
    public final int getCount() {
        return 24;
    }

    @Override
    public final List getCells() {
        // The closed range 0..23 with step 1 yields 24 integers, the same number getCount reports.
        return CollectionsKt.toList(kotlin.ranges.IntProgression.Companion.fromClosedRange(0, 23, 1));
    }

    @Override
    public final int getTotal() {
        return 12;
    }
}
