/*
 * Orders TimedDataInfo items by passing the second item's timestamp before the first's to
 * xn.a_2.a.
 */
package com.zalrobex.min.sdk;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      return xn.a_2.a(((TimedDataInfo)second).getTimestamp(), ((TimedDataInfo)first).getTimestamp());
   }
}
