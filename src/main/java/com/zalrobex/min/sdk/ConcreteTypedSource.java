/*
 * TypedSource subclass that adds nothing and passes all six constructor arguments unchanged to the
 * superclass.
 */
package com.zalrobex.min.sdk;

public final class ConcreteTypedSource extends TypedSource {
    public ConcreteTypedSource(NamedBase namedBase, ConditionChecker conditionChecker, ScanSettings scanSettings, DeviceInfoSource deviceInfoSource, Object obj, int flags) {
        super(namedBase, conditionChecker, scanSettings, deviceInfoSource, obj, flags);
    }
}
