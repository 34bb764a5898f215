/*
 * Wraps one of four kinds of value behind a shared time-like interface, chosen by mode at
 * construction. In the clock modes the value is baseValue plus the time elapsed since timestamp,
 * scaled by the current rate, and only while running; start begins the count and setRate or
 * setRateFactor fold the elapsed time into baseValue before switching rates. In mode 0 the value
 * is a long kept in shared preferences, read once by loadValue and cached, and written by
 * saveValue. Mode 1 only stores a start and an end.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Objects;

import checks.Preconditions;
import media.AudioFormats;
import media.Stopwatch;
import params.Multiplier;
import playback.Rate;
import playback.RateUtils;
import timer.RateListener;
import timer.SystemTimer;
import app.tasks2.Timeable;

public final class TimedCounter implements Timeable, RateListener {
    /** Selects what this instance wraps: 0 a stored preference value, 1 a fixed range, 2 and 3 a running clock. */
    public final int mode;

    /** The current rate for the clock modes, or the preferences holder for mode 0. */
    public Object rate;

    /** The clock for the clock modes, or the preference key for mode 0. */
    public Object source;
    /**
     * Clock modes: the value accumulated before timestamp. Mode 0: the default returned when the
     * key is missing. Mode 1: the start.
     */
    public long baseValue;
    /**
     * Clock modes: whether time is being added. Mode 0: whether the stored value has already been
     * loaded into timestamp.
     */
    public boolean running;
    /**
     * Clock modes: the elapsedRealtime reading at the last start or rebase. Mode 0: the cached
     * stored value. Mode 1: start plus length.
     */
    public long timestamp;

    @Override
    public final void setRate(Rate newRate) {
        // Folding the elapsed time in first makes the old rate apply up to now and the new one
        // only from now; without it the whole running period would be rescaled.
        if (this.running) {
            setBaseValue(getValue());
        }
        this.rate = newRate;
    }

    public final void setBaseValue(long value) {
        // Mode 2 checks its source as a Stopwatch, every other mode as a SystemTimer; in both,
        // time is read from SystemClock.elapsedRealtime, not from the source object.
        switch (this.mode) {
            case 2:
                this.baseValue = value;
                // Resetting the timestamp while running keeps time counted before this call from
                // being added again on top of the new base.
                if (this.running) {
                    ((Stopwatch) this.source).getClass();
                    this.timestamp = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            default:
                this.baseValue = value;
                if (this.running) {
                    ((SystemTimer) this.source).getClass();
                    this.timestamp = SystemClock.elapsedRealtime();
                    return;
                }
                return;
        }
    }

    @Override
    public final long getValue() {
        switch (this.mode) {
            case 2: {
                long value = this.baseValue;
                if (this.running) {
                    ((Stopwatch) this.source).getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime() - this.timestamp;
                    Multiplier multiplier = (Multiplier) this.rate;
                    // At speed 1.0 the elapsed milliseconds go through the microsecond conversion;
                    // otherwise they are scaled by usPerMs, e.g. 1000 ms at 2000 us per ms adds
                    // 2,000,000.
                    value += multiplier.speed == 1.0f
                            ? AudioFormats.toMicros(elapsedRealtime)
                            : elapsedRealtime * multiplier.usPerMs;
                }
                return value;
            }
            default: {
                long value = this.baseValue;
                if (this.running) {
                    ((SystemTimer) this.source).getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime() - this.timestamp;
                    Rate currentRate = (Rate) this.rate;
                    value += currentRate.speed == 1.0f
                            ? RateUtils.toMicros(elapsedRealtime)
                            : elapsedRealtime * currentRate.usPerMs;
                }
                return value;
            }
        }
    }

    /**
     * Calling start while already running is a no-op, so the original timestamp is kept and no
     * elapsed time is lost.
     */
    public final void start() {
        switch (this.mode) {
            case 2:
                if (!this.running) {
                    ((Stopwatch) this.source).getClass();
                    this.timestamp = SystemClock.elapsedRealtime();
                    this.running = true;
                    return;
                }
                return;
            default:
                if (!this.running) {
                    ((SystemTimer) this.source).getClass();
                    this.timestamp = SystemClock.elapsedRealtime();
                    this.running = true;
                    return;
                }
                return;
        }
    }

    @Override
    public final Multiplier getRateFactor() {
        // The cast holds only for a mode 2 instance, whose rate starts as Multiplier.DEFAULT.
        return (Multiplier) this.rate;
    }

    public final long loadValue() {
        // The first call reads the stored value, or baseValue if the key is absent; later calls
        // return the cached value without touching preferences.
        if (!this.running) {
            this.running = true;
            this.timestamp = ((PrefsHolder) this.rate).getPreferences().getLong((String) this.source, this.baseValue);
        }
        return this.timestamp;
    }

    public final void saveValue(long value) {
        SharedPreferences.Editor edit = ((PrefsHolder) this.rate).getPreferences().edit();
        edit.putLong((String) this.source, value);
        // apply commits asynchronously, so the cache is updated here and later loadValue calls see
        // the new value at once.
        edit.apply();
        this.timestamp = value;
    }

    @Override
    public final void setRateFactor(Multiplier multiplier) {
        if (this.running) {
            setBaseValue(getValue());
        }
        this.rate = multiplier;
    }

    @Override
    public final Rate getRate() {
        // The cast holds only for a mode 3 instance, whose rate starts as Rate.DEFAULT.
        return (Rate) this.rate;
    }

    /**
     * A clock that stays at 0 until start is called.
     */
    public TimedCounter(SystemTimer systemTimer) {
        this.mode = 3;
        this.source = systemTimer;
        this.rate = Rate.DEFAULT;
    }

    /**
     * The holder is checked for null up front, because loadValue and saveValue dereference it
     * later.
     */
    public TimedCounter(PrefsHolder prefsHolder, String key, long defaultValue) {
        Objects.requireNonNull(prefsHolder);
        this.mode = 0;
        this.rate = prefsHolder;
        Preconditions.e(key);
        this.source = key;
        this.baseValue = defaultValue;
    }

    public TimedCounter(Stopwatch stopwatch) {
        this.mode = 2;
        this.source = stopwatch;
        this.rate = Multiplier.DEFAULT;
    }

    /**
     * For example, start 100 and length 20 give baseValue 100 and timestamp 120.
     */
    public TimedCounter(long start, int length) {
        this.mode = 1;
        this.baseValue = start;
        this.timestamp = start + ((long) length);
    }
}
