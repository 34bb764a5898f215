/*
 * Lazy value source for a GsmSignalStrength owner: invoke picks a reading by kind, 0 for the
 * hidden mSignalStrength field, 1 for bit error rate and any other number for timing advance, and
 * returns it boxed as an Integer.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class SignalStrengthSupplier implements Function0 {
	
	public final int kind;

   public final GsmSignalStrength owner;

   public SignalStrengthSupplier(GsmSignalStrength owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int value;
      switch(this.kind) {
         case 0:
            // the hidden field is not read on newer platform versions
            return OsVersion.isAtLeastQ() ? Integer.MAX_VALUE : GsmSignalStrength.readHiddenInt(this.owner.signalStrength, "mSignalStrength");
         case 1:
            value = GsmSignalStrength.readBitErrorRate(this.owner);
            break;
         default:
            value = GsmSignalStrength.readTimingAdvance(this.owner);
            break;
      }
      return value;
   }
}
