/*
 * Answers ConnectionSnapshot2 and ConditionChecker queries with fixed values, keeping no state and
 * reading no input except the MobileNetworkType used to pick per-connection numbers. It reports
 * itself disabled, not paused and not active but available, and gives zero for every timeout,
 * delay and window. Each call to the list getters builds a new list for types, activity states,
 * coverage types, hours and weekdays. Callers can share INSTANCE, though the public constructor
 * allows more copies that answer the same way.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;

public final class DefaultSyncConfig2
        implements ConnectionSnapshot2, ConditionChecker {

    public static final DefaultSyncConfig2 INSTANCE = new DefaultSyncConfig2();

    public DefaultSyncConfig2() {
        super();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public long getDurationFor(MobileNetworkType connection) {
        // All six listed constants give 0. The default branch is reached only by a constant
        // outside them; it logs through Logger2.unexpectedBranch and also gives 0. Switching on a
        // null connection throws NullPointerException before any branch runs.
        switch (connection) {
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
            case MobileWifi:
            case Unknown:
                return 0L;

            default:
                Logger2.unexpectedBranch();
                return 0L;
        }
    }

    @Override
    public long getTimeout() {
        return 0L;
    }

    @Override
    public long getTimeoutFor(MobileNetworkType connection) {
        switch (connection) {
            case MobileWifi:
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
            case Unknown:
                return 0L;
            default:
                Logger2.unexpectedBranch();
                return 0L;
        }
    }

    @Override
    public int getMaxAge() {
        // getMaxAge and getMaxRetries both return 60.
        return 60;
    }

    @Override
    public int getMaxRetries() {
        return 60;
    }

    @Override
    public int getRetryInterval(MobileNetworkType connection) {
        // Wi-Fi gets 30, and every mobile or Unknown connection gets 60. An unlisted constant logs
        // and gets 0.
        switch (connection) {
            case MobileWifi:
                return 30;
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
            case Unknown:
                return 60;
            default:
                Logger2.unexpectedBranch();
                return 0;
        }
    }

    @Override
    public int getIntervalSeconds(MobileNetworkType connection) {
        // The split differs from getRetryInterval: Wi-Fi and every mobile generation give 10, and
        // only Unknown gives 60. An unlisted constant logs and gives 0.
        switch (connection) {
            case MobileWifi:
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
                return 10;
            case Unknown:
                return 60;
            default:
                Logger2.unexpectedBranch();
                return 0;
        }
    }

    @Override
    public int getBatchSize() {
        return 10;
    }

    @Override
    public int getQueueSize() {
        return 10;
    }

    @Override
    public int getSampleSize() {
        return 30;
    }

    @Override
    public float getThreshold() {
        return 0.0F;
    }

    @Override
    public List<ConnectionType> getTypes() {
        return CollectionsKt.listOf(new ConnectionType[]{ConnectionType.MOBILE, ConnectionType.UNKNOWN});
    }

    @Override
    public long getStartDelay() {
        return 0L;
    }

    @Override
    public long getDelayMillis() {
        return 0L;
    }

    @Override
    public long getWindowMillis() {
        return 0L;
    }

    @Override
    public List<OnOffState> getActivityStates() {
        return CollectionsKt.listOf(new OnOffState[]{OnOffState.ACTIVE, OnOffState.INACTIVE});
    }

    @Override
    public List<ReportContext> getCoverageTypes() {
        return CollectionsKt.listOf(new ReportContext[]{ReportContext.COVERAGE_2G, ReportContext.COVERAGE_3G, ReportContext.COVERAGE_4G, ReportContext.COVERAGE_5G});
    }

    @Override
    public List<Integer> getHours() {
        // fromClosedRange includes both ends, so the list holds the 24 values 0 through 23 in
        // ascending order.
        return CollectionsKt.toList(kotlin.ranges.IntProgression.Companion.fromClosedRange(0, 23, 1));
    }

    @Override
    public List<Integer> getWeekDays() {
        // The closed range 1 to 7 in steps of 1 gives seven values.
        return CollectionsKt.toList(kotlin.ranges.IntProgression.Companion.fromClosedRange(1, 7, 1));
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * provider.isEnabled() is called, but its answer does not change the result, which is true for
     * any non-null provider. A null provider throws NullPointerException first.
     */
    @Override
    public boolean canUse(SdkStatusSource provider) {
	provider.isEnabled();
        return true;
    }
}
