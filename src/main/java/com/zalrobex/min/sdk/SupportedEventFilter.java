/*
 * Builds a new ArrayList from TestType.values() on each call, keeping declaration order, so
 * callers may change the result without affecting other calls.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;

public final class SupportedEventFilter {
   // Test types that are not persistent.
   public static ArrayList getSupported(SupportedEventFilter filter) {
      Iterable types = kotlin.collections.ArraysKt.toList(TestType.values());
      ArrayList destination = new ArrayList();

      for (Object element : types) {
         TestType it = (TestType)element;
         if (!it.isPersistent()) {
            destination.add(element);
         }
      }

      return destination;
   }
}
