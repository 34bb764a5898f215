/*
 * Computes the next delay for a repeating scheduler registered for AlarmType2.SYNC, reading the
 * sync policy from the lazily obtained RemoteConfigManager on each call. Before the relevant
 * period has elapsed, it waits out the remainder. Between that point and the policy's last update
 * limit, it picks a random delay. After the limit, it returns a fixed 10000 ms.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.NoSuchElementException;
import kotlin.Lazy;
import kotlin.ranges.LongRange;
import kotlin.random.Random;

/**
 * Sync scheduler whose delay depends on the elapsed time of the current task and the sync policy.
 * Between the deadline and the last update limit a random delay is chosen.
 */
public final class SyncRetryDelay extends RepeatingScheduler {
    public final Lazy lazyProvider;

    public SyncRetryDelay(Context context) {
        super(context, AlarmType2.SYNC, true);
        this.lazyProvider = kotlin.LazyKt.lazy(new ServiceLocator2(context, 5));
    }

    @Override
    public final long getIntervalMillis() {
        TimerConfig config = ((RemoteConfigManager) this.lazyProvider.getValue()).getSettings().getSyncPolicy();
        SdkTaskHolder requestHolder = this.task;
        // With no task, elapsed time counts as 0, so the full period is returned.
        long elapsedMillis = requestHolder != null ? requestHolder.elapsedMillis() : 0L;

        long period = getPendingRequest() == null
                ? config.getIntervalMillis()
                : config.getDeadlineMillis();

        // For example, an interval of 60000 and 15000 elapsed gives 45000.
        if (elapsedMillis < period) {
            return Math.abs(
                    (getPendingRequest() == null
                            ? config.getIntervalMillis()
                            : config.getDeadlineMillis()) - elapsedMillis);
        }

        if (elapsedMillis < config.getLastUpdateMillis()) {
            // The random span uses the deadline whether or not a request is pending; a last update
            // limit of 60000 and a deadline of 30000 give 10000 to 29999.
            long span = Math.abs(config.getLastUpdateMillis() - config.getDeadlineMillis());
            // Random value from 10000 up to, but not including, span.
            LongRange range;
            // Math.abs returns Long.MIN_VALUE for Long.MIN_VALUE itself, so this branch catches
            // only that overflow.
            if (span <= Long.MIN_VALUE) {
                range = LongRange.d;
            } else {
                range = new LongRange(10000L, span - 1L);
            }
            Random random = kotlin.random.Random.Default;
            try {
                long first = range.a;
                long last = range.b;
                // A span of 10000 or less leaves first above last, and the resulting exception
                // leaves the method as NoSuchElementException.
                if (first > last) {
                    throw new IllegalArgumentException("Cannot get random in empty range: " + range);
                }
                if (last < Long.MAX_VALUE) {
                    return random.f(first, last + 1L);
                }
                if (first > Long.MIN_VALUE) {
                    return random.f(first - 1L, last) + 1L;
                }
                return random.e();
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
        }

        return 10000L;
    }
}
