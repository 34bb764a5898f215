package com.zalrobex.min.sdk;

import timing.TimeStamp;

/**
 * Normalizes timestamps and has a limit; shared defaults are in DEFAULTS.
 */
public interface TimeNormalizer extends ConditionChecker {
    public static final TimeNormalizerDefaults DEFAULTS = TimeNormalizerDefaults.INSTANCE;

    int getLimit();

    TimeStamp normalize(TimeStamp timeStamp);
}
