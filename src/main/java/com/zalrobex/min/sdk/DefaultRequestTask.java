/*
 * Concrete BaseRequestTask that adds nothing; its constructor passes all six arguments unchanged
 * to the superclass.
 */
package com.zalrobex.min.sdk;

public final class DefaultRequestTask extends BaseRequestTask {
    public DefaultRequestTask(NamedBase namedBase, ConditionChecker conditionChecker, RequestParams requestParams, DeviceInfoSource deviceInfoSource, Object obj, int index) {
        super(namedBase, conditionChecker, requestParams, deviceInfoSource, obj, index);
    }
}
