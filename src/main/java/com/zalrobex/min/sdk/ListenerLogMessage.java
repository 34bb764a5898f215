/*
 * Builds the text of a log message on invocation, chosen by kind: not removing a listener, not
 * adding one, or naming the previous mobility event detector. Each message includes the detector's
 * simple class name.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class ListenerLogMessage implements Function0 {
   public final int kind;
   public final ListeningSource detector;

   public ListenerLogMessage(ListeningSource detector, int kind) {
      this.kind = kind;
      this.detector = detector;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return "Not removing listener of " + this.detector.getClass().getSimpleName() + ", not listening";
      case 1:
         return "Not adding listener of " + this.detector.getClass().getSimpleName() + ", already listening";
      default:
         {
            StringBuilder builder = new StringBuilder("Previous mobility event detector: ");
            ListeningSource detector = this.detector;
            // A null detector appends the text "null", giving "Previous mobility event detector:
            // null".
            return builder.append(detector != null ? detector.getClass().getSimpleName() : null).toString();
         }
      }
   }
}
