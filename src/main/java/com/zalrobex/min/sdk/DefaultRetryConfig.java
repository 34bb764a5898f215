/*
 * Stateless EventSource whose size is always 5 and whose key and entry lists are always empty. One
 * shared INSTANCE is exposed.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DefaultRetryConfig implements EventSource {
    public static final DefaultRetryConfig INSTANCE = new DefaultRetryConfig();

    @Override // EventSource
    public final int size() {
        return 5;
    }

    @Override // EventSource
    public final List getKeys() {
        return CollectionsKt.emptyList();
    }

    @Override // EventSource
    public final List getEntries() {
        return CollectionsKt.emptyList();
    }
}
