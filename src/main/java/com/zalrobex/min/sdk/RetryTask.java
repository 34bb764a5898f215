/*
 * Adds nothing to TypedSource; the constructor hands all six arguments, mode included, straight to
 * the superclass.
 */
package com.zalrobex.min.sdk;

public final class RetryTask extends TypedSource {

    public RetryTask(NamedBase namedBase, ConditionChecker conditionChecker, SourceHolder sourceHolder, DeviceInfoSource deviceInfoSource, Object obj, int mode) {
        super(namedBase, conditionChecker, sourceHolder, deviceInfoSource, obj, mode);
    }
}
