package com.zalrobex.min.sdk;

import compat.ApiLevel;
import functions.Supplier;

/**
 * Kind 0 yields the hidden signal strength, 1 the bit error rate, and every other kind the timing
 * advance, each boxed as Integer.
 */
public final class SignalStrengthSupplier implements Supplier {
	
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
            return ApiLevel.isQOrLater() ? Integer.MAX_VALUE : GsmSignalStrength.readHiddenInt(this.owner.signalStrength, "mSignalStrength");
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
