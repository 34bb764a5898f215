/*
 * Wraps an AppUsageRecord and hands out its values with negatives replaced by zero. Durations and
 * counts are clamped one by one with Math.max. The four byte counters are zeroed in pairs, based
 * on two flags the constructor computes once. Later getters read the record directly, but the
 * flags keep the values from construction time.
 */
package com.zalrobex.min.sdk;

public final class DataUsageView implements AppUsageStats {
    /**
     * True when rxBytes or txBytes was negative at construction; both getRxBytes and getTxBytes
     * then return 0.
     */
    public final boolean rxInvalid;
    public final AppUsageRecord stats;
    public final boolean txInvalid;

    public DataUsageView(AppUsageRecord stats) {
        this.stats = stats;
        // A pair of byte counters is reported as zero when either of them is negative.
        this.rxInvalid = stats.rxBytes < 0 || stats.txBytes < 0;
        // Same rule for the rxTotal/txTotal pair. Example: rxTotal=900 and txTotal=-1 make
        // getRxTotal and getTxTotal both return 0. rxBytes and txBytes are left alone.
        this.txInvalid = stats.rxTotal < 0 || stats.txTotal < 0;
    }

    @Override
    public long getDataActivityOutDuration() {
        // Clamps each duration on its own. A stored -5 comes back as 0, and 40 comes back as 40.
        return Math.max(0L, this.stats.dataActivityOutDuration);
    }

    @Override
    public int getAppLaunches() {
        return Math.max(0, this.stats.appLaunches);
    }

    @Override
    public long getDataActivityDormantDuration() {
        return Math.max(0L, this.stats.dataActivityDormantDuration);
    }

    @Override
    public int getElementIdCount() {
        return Math.max(0, this.stats.elementIdCount);
    }

    @Override
    public long getIdleStateDeepDuration() {
        return Math.max(0L, this.stats.idleStateDeepDuration);
    }

    @Override
    public long getIdleStateLightDuration() {
        return Math.max(0L, this.stats.idleStateLightDuration);
    }

    @Override
    public long getTxTotal() {
        return this.txInvalid ? 0L : this.stats.txTotal;
    }

    @Override
    public long getTxBytes() {
        // Uses the same flag as getRxBytes, so the two byte counters are always zeroed together.
        return this.rxInvalid ? 0L : this.stats.txBytes;
    }

    @Override
    public long getRxBytes() {
        return this.rxInvalid ? 0L : this.stats.rxBytes;
    }

    @Override
    public long getRxTotal() {
        return this.txInvalid ? 0L : this.stats.rxTotal;
    }

    @Override
    public long getAppForegroundDuration() {
        return Math.max(0L, this.stats.appForegroundDuration);
    }

    @Override
    public long getDataActivityNoneDuration() {
        return Math.max(0L, this.stats.dataActivityNoneDuration);
    }

    @Override
    public long getDataActivityInDuration() {
        return Math.max(0L, this.stats.dataActivityInDuration);
    }

    @Override
    public long getDuration() {
        return Math.max(0L, this.stats.duration);
    }

    @Override
    public long getDataActivityInOutDuration() {
        return Math.max(0L, this.stats.dataActivityInOutDuration);
    }
}
