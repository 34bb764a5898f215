/*
 * Abstract base that stores a condition checker, a scan source and a device info source given at
 * construction. Only the condition checker has a getter, and the other two are read through their
 * public final fields.
 */
package com.zalrobex.min.sdk;

public abstract class SdkComponentBase {
   public final ConditionChecker sourceInfo;
   public final ScanSource cellData;
   public final DeviceInfoSource networkData;

   public SdkComponentBase(ConditionChecker sourceInfo, ScanSource cellData, DeviceInfoSource networkData) {
      this.sourceInfo = sourceInfo;
      this.cellData = cellData;
      this.networkData = networkData;
   }

   public ConditionChecker getSourceInfo() {
      return this.sourceInfo;
   }
}
