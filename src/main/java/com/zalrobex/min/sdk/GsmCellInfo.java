/*
 * GSM cell record that holds only an ARFCN, a bit error rate and a name. The cid, lac, psc, rssi
 * and id getters return Integer.MAX_VALUE instead of a measured value. getKey and isNullable pass
 * the record to the helpers NetworkMetricsUtils.formatFullId and SdkUtils.isValidValue.
 */
package com.zalrobex.min.sdk;

public final class GsmCellInfo implements SignalInfo {
   public final int arfcn;
   public final int ber;
   public final String name;

   public GsmCellInfo(int arfcn, int ber, String name) {
      super();
      this.arfcn = arfcn;
      this.ber = ber;
      this.name = name;
   }

   @Override
   public CellSourceType getSource() {
      return CellSourceType.Unknown;
   }

   @Override
   public CellType getType() {
      return CellType.GSM;
   }

   @Override
   public Class getClassType() {
      // Resolved through the class info of getType, which here is fixed at GSM.
      return (Class)this.getType().getClassInfo().cellClass;
   }

   @Override
   public int getRssi() {
      return Integer.MAX_VALUE;
   }

   @Override
   public String getKey() {
      return NetworkMetricsUtils.formatFullId((SignalInfo)this);
   }

   @Override
   public long getId() {
      // Widened from Integer.MAX_VALUE, so it is 2147483647, whereas NrCellInfo.getId returns
      // Long.MAX_VALUE.
      return (long)Integer.MAX_VALUE;
   }

   @Override
   public int getBer() {
      return this.ber;
   }

   @Override
   public int getCid() {
      return Integer.MAX_VALUE;
   }

   @Override
   public int getLac() {
      return Integer.MAX_VALUE;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public int getPsc() {
      return Integer.MAX_VALUE;
   }

   @Override
   public String getDescription() {
      return this.name;
   }

   @Override
   public int getPriority() {
      // Priority is the bit error rate, so a record built with ber 3 reports priority 3.
      return this.getBer();
   }

   @Override
   public int getArfcn() {
      return this.arfcn;
   }

   @Override
   public boolean isNullable() {
      return SdkUtils.isValidValue((SignalInfo)this);
   }
}
