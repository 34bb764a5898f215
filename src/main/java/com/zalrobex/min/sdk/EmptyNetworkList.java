/*
 * Supplies a shared limits object that has no entries and zero as both its minimum and maximum
 * count.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyNetworkList implements ItemLimits {
    public static final EmptyNetworkList INSTANCE = new EmptyNetworkList();

    @Override
    public final boolean accepts(NetworkCapabilitiesWrapper capabilities) {
        // Delegates to SdkUtils4.matchesBandwidth with this instance as the limits argument.
        return SdkUtils4.matchesBandwidth(this, capabilities);
    }

    @Override
    public final List getEntries() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final int getMaxCount() {
        return 0;
    }

    @Override
    public final int getMinCount() {
        return 0;
    }
}
