/*
 * Shared DataSource with no items that still reports itself as both complete and ready, so a
 * consumer sees it as finished with nothing to process.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyDataSource implements DataSource {
    public static final EmptyDataSource INSTANCE = new EmptyDataSource();

    @Override
    public List getItems() {
        return CollectionsKt.emptyList();
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
