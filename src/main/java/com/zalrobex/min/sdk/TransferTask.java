/*
 * ScopedCallback subclass that only passes its scope and callback to the parent.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;


public final class TransferTask extends ScopedCallback {
	
   public TransferTask(EventKey scope, Function1 callback) {
      super(scope, callback);
   }
}
