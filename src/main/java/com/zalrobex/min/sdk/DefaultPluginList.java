/*
 * Singleton ListProvider whose default plugins consist of CdnSpeedTestConfig.INSTANCE2 alone.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DefaultPluginList implements ListProvider {
    public static final DefaultPluginList INSTANCE = new DefaultPluginList();

    @Override
    public List getDefaultPlugins() {
        // Each call builds a new one-element list.
        return CollectionsKt.listOf(CdnSpeedTestConfig.INSTANCE2);
    }
}
