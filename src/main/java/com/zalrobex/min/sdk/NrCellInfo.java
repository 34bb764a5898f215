/*
 * Value object behind SdkQueryResult for an NR cell. The constructor stores three values, and
 * every getter is a direct read, a fixed constant, or a call to a shared helper:
 * NetworkMetricsUtils.formatLocalId for the key and SdkUtils.isValidValue for isNullable.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * An NR cell carrying only a count, a level and a name. The other numeric getters return the
 * maximum of their type, and both list getters return the shared CollectionsKt.emptyList().
 */
public final class NrCellInfo implements SdkQueryResult {
   public final int count;
   public final int level;
   public final String name;

   public NrCellInfo(int count, int level, String name) {
      super();
      this.count = count;
      this.level = level;
      this.name = name;
   }

   @Override
   public CellSourceType getSource() {
      return CellSourceType.Unknown;
   }

   @Override
   public CellType getType() {
      return CellType.NR;
   }

   @Override
   public Class getClassType() {
      // Resolved through the class info of getType, which here is fixed at NR.
      return (Class)this.getType().getClassInfo().cellClass;
   }

   @Override
   public String getKey() {
      // Uses formatLocalId, whereas GsmCellInfo builds its key with formatFullId.
      return NetworkMetricsUtils.formatLocalId((SdkQueryResult)this);
   }

   @Override
   public List getItems() {
      return CollectionsKt.emptyList();
   }

   @Override
   public int getCount() {
      return this.count;
   }

   @Override
   public long getId() {
      // Long.MAX_VALUE here, while GsmCellInfo.getId widens Integer.MAX_VALUE, so ids compared
      // across the two types read 9223372036854775807 against 2147483647.
      return Long.MAX_VALUE;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public List getEntries() {
      return CollectionsKt.emptyList();
   }

   @Override
   public int getBatchSize() {
      return Integer.MAX_VALUE;
   }

   @Override
   public String getDescription() {
      return this.name;
   }

   @Override
   public int getRetryCount() {
      return Integer.MAX_VALUE;
   }

   @Override
   public int getLevel() {
      return this.level;
   }

   @Override
   public int getPriority2() {
      return Integer.MAX_VALUE;
   }

   @Override
   public int getPriority() {
      // Priority is the level, e.g. level 2 gives priority 2, while getPriority2 stays
      // Integer.MAX_VALUE.
      return this.getLevel();
   }

   @Override
   public boolean isNullable() {
      return SdkUtils.isValidValue((SdkQueryResult)this);
   }

   @Override
   public long getTimestamp() {
      return Long.MAX_VALUE;
   }
}
