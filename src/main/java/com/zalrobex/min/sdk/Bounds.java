/*
 * Read-only pair of upper and lower limits held as boxed Double values, so null is representable.
 */
package com.zalrobex.min.sdk;

public interface Bounds {
   Double getMaxValue2();

   Double getMinValue();
}
