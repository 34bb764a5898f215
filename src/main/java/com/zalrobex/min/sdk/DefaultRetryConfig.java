package com.zalrobex.min.sdk;

import collections.EmptyList;
import java.util.List;

/**
 * Fixed source whose size is always 5 while its keys and entries are empty. Size here does not
 * count entries.
 */
public final class DefaultRetryConfig implements EventSource {
    public static final DefaultRetryConfig INSTANCE = new DefaultRetryConfig();

    @Override // com.zalrobex.min.sdk.EventSource
    public final int size() {
        return 5;
    }

    @Override // com.zalrobex.min.sdk.EventSource
    public final List getKeys() {
        return EmptyList.INSTANCE;
    }

    @Override // com.zalrobex.min.sdk.EventSource
    public final List getEntries() {
        return EmptyList.INSTANCE;
    }
}
