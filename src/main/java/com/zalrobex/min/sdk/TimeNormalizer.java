/*
 * ConditionChecker that also gives a limit and normalizes a ZonedMoment; defaults come from
 * TimeNormalizerDefaults.INSTANCE.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public interface TimeNormalizer extends ConditionChecker {
    public static final TimeNormalizerDefaults DEFAULTS = TimeNormalizerDefaults.INSTANCE;

    int getLimit();

    ZonedMoment normalize(ZonedMoment timeStamp);
}
