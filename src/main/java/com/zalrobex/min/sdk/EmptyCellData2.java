/*
 * Shared empty NetworkStatus2 with an empty id and label, a count of 0, empty entry and item
 * lists, and isReady always true.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyCellData2 implements NetworkStatus2 {
    public static final EmptyCellData2 INSTANCE = new EmptyCellData2();

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean matches(LinkPropertiesWrapper linkPropertiesWrapper) {
        return SdkUtils4.matchesConnection(this, linkPropertiesWrapper);
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final List getEntries() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final List getItems() {
        return CollectionsKt.emptyList();
    }
}
