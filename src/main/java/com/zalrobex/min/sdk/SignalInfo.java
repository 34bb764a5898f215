/*
 * Adds radio signal readings and cell identifiers to FieldMetadata as int getters.
 */
package com.zalrobex.min.sdk;

public interface SignalInfo extends FieldMetadata {
   int getRssi();

   int getBer();

   int getCid();

   int getLac();

   int getPsc();

   int getArfcn();
}
