/*
 * BooleanProbe whose isAvailable answers false on every call, holding no state.
 */
package com.zalrobex.min.sdk;

public final class DisabledFlag implements BooleanProbe {
	
   @Override
   public final boolean isAvailable() {
      return false;
   }
}
