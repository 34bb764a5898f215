/*
 * Final subclass of TypedSource that passes all six constructor arguments to its parent unchanged.
 */
package com.zalrobex.min.sdk;

public final class ExtendedTask extends TypedSource {
   public ExtendedTask(NamedBase name, ConditionChecker checker, TimingSource timing, DeviceInfoSource info, Object value, int index) {
      super(name, checker, timing, info, value, index);
   }
}
