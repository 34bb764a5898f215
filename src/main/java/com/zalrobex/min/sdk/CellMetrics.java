/*
 * Exposes a cell's carrier name, cell id, LAC value and signal value, plus a shared default
 * provider.
 */
package com.zalrobex.min.sdk;

public interface CellMetrics {
   CellMetricsCompanion DEFAULT_PROVIDER = CellMetricsCompanion.INSTANCE;

   String getCarrierName();

   int getCellId();

   int getLacValue();

   double getSignalValue();
}
