/*
 * Forwards each onResult call unchanged to an SdkTaskHolder that it builds from the given context,
 * so status, response and reply reach that delegate exactly as passed.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ForwardingWriter implements ResultCallback {
   public final PingParser listener;
   public final ResultCallback delegate;
   public boolean closed;

   public ForwardingWriter(Context context, PingParser listener) {
      super();
      ResultCallback delegate = new SdkTaskHolder(context, 10);
      this.listener = listener;
      this.delegate = delegate;
   }

   @Override
   public void onResult(RequestStatus status, String response, Function1 reply) {
      this.delegate.onResult(status, response, reply);
   }
}
