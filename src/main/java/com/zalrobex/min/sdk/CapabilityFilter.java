/*
 * Picks, in enum declaration order, every CategoryOption whose category appears in the given
 * EventCategory2 collection.
 */
package com.zalrobex.min.sdk;


import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CapabilityFilter {

    public static final ArrayList filterCapabilities(EventCategory2 eventCategory2) {
        // The input is copied into a list before the contains checks. An empty input gives an
        // empty result.
        List candidates = CollectionsKt.toList(eventCategory2);
        CategoryOption[] values = CategoryOption.values();
        ArrayList matchingCapabilities = new ArrayList();
        for (CategoryOption capability : values) {
            if (candidates.contains(capability.getCategory())) {
                matchingCapabilities.add(capability);
            }
        }
        return matchingCapabilities;
    }
}
