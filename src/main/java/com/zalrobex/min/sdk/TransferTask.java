package com.zalrobex.min.sdk;

import functions.UnaryFunction;

/**
 * Adds nothing to ScopedCallback; scope and callback go straight to it.
 */
public final class TransferTask extends ScopedCallback {
	
   public TransferTask(EventKey scope, UnaryFunction callback) {
      super(scope, callback);
   }
}
