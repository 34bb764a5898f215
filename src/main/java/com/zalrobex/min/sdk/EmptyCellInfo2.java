/*
 * Singleton WebResource with no content: width and height are zero, and timing, timing delta,
 * error and error resources are null. Settings and throughput return shared objects from
 * DefaultIntervalPolicy and SdkCallbacks, and describe() passes this instance to
 * SdkUtils4.serialize.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class EmptyCellInfo2 implements WebResource {
    public static final EmptyCellInfo2 INSTANCE = new EmptyCellInfo2();

    @Override
    public String getUrl() {
        // The lookup runs over an empty list, and any null result becomes an empty string, so
        // getUrl never returns null.
        String url = (String) CollectionUtils2.firstMatching(CollectionsKt.emptyList(), kotlin.random.Random.Default);
        return url == null ? "" : url;
    }

    @Override
    public UsageTimeSource getSettings() {
        return DefaultIntervalPolicy.DEFAULT_POLICY;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public PageTimings getTiming() {
        return null;
    }

    @Override
    public NavigationTiming getTimingDelta() {
        return null;
    }

    @Override
    public ErrorInfo2 getError() {
        return null;
    }

    @Override
    public ErrorResourceList getErrorResources() {
        return null;
    }

    @Override
    public ThroughputInfo getThroughput() {
        return SdkCallbacks.noOpEight;
    }

    @Override
    public String describe() {
        return SdkUtils4.serialize(this);
    }
}
