/*
 * Lookup tables from enum ordinals to case numbers 1 to 6, used by switch statements over
 * TelephonyEventType and CellType. Keying by ordinal keeps the case numbers fixed when constants
 * are reordered. Each slot is filled in its own try, and NoSuchFieldError is swallowed, so a
 * constant missing at runtime leaves its slot at 0. Constants never listed also read 0, which
 * matches no case.
 */
package com.zalrobex.min.sdk;

public abstract class EnumOrdinalMap {
   /**
    * Example: the slot at SignalStrength's ordinal holds 5 and DataActivity's holds 6, whatever
    * their ordinals are.
    */
   public static final int[] $SwitchMap$com$zalrobex$min$sdk$TelephonyEventType;
   public static final int[] $SwitchMap$com$zalrobex$min$sdk$CellType;

   static {
      int[] eventTypes = new int[TelephonyEventType.values().length];
      try {
         eventTypes[TelephonyEventType.SimCallState.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         eventTypes[TelephonyEventType.ExtendedServiceState.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         eventTypes[TelephonyEventType.PhysicalChannelConfiguration.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         eventTypes[TelephonyEventType.DataConnectionState.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         eventTypes[TelephonyEventType.SignalStrength.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         eventTypes[TelephonyEventType.DataActivity.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$TelephonyEventType = eventTypes;
      int[] cellTypes = new int[CellType.values().length];
      try {
         cellTypes[CellType.LTE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cellTypes[CellType.UNKNOWN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cellTypes[CellType.CDMA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         cellTypes[CellType.GSM.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         cellTypes[CellType.WCDMA.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         cellTypes[CellType.NR.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$CellType = cellTypes;
   }
}
