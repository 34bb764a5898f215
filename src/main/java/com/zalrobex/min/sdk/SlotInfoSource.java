/*
 * ClassSupplier that also reports a slot index and subscription id.
 */
package com.zalrobex.min.sdk;

public interface SlotInfoSource extends ClassSupplier {

   int getSlotIndex();

   int getSubscriptionId();
}
