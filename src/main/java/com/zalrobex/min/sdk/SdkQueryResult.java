/*
 * Extends FieldMetadata with batch, count, retry, level, timestamp and list getters for a query
 * result.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SdkQueryResult extends FieldMetadata {
   int getBatchSize();

   List getItems();

   int getCount();

   int getPriority2();

   int getRetryCount();

   List getEntries();

   int getLevel();

   long getTimestamp();
}
