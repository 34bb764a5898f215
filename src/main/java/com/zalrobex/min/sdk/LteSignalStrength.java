/*
 * Wraps an Android CellSignalStrengthLte with a signal source type and exposes its readings
 * through the CellInfoSource2 getters. Most readings are computed once through lazies built from
 * LteSignalLazy with an index per reading. A few getters instead query the wrapped object directly
 * on every call. The static helpers read RSRQ, CQI, RSSNR and RSRP through the public getters when
 * OsVersion reports Oreo or later, and through reflection on private fields otherwise. RSSI and
 * the CQI table index have no reflection fallback. Integer.MAX_VALUE marks an unavailable reading
 * throughout.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellSignalStrengthLte;

import java.lang.reflect.Field;

import kotlin.Lazy;

public final class LteSignalStrength implements CellInfoSource2 {
   public final CellSignalStrengthLte signal;
   public final SignalSourceType source;
   public final Lazy measuredValueLazy;
   public final Lazy tacLazy;
   public final Lazy mncLazy;
   public final Lazy earfcnLazy;
   public final Lazy signalLevelLazy;
   public final Lazy snrLazy;
   public final Lazy ciLazy;

   public LteSignalStrength(CellSignalStrengthLte signal, SignalSourceType source) {
      this.signal = signal;
      this.source = source;
      // Each LteSignalLazy index selects which reading that lazy computes, and the getters depend
      // on the pairing made here: for example, index 5 backs getTac and index 6 backs getCi.
      LteSignalLazy measuredValueInit = new LteSignalLazy(this, 1);
      this.measuredValueLazy = kotlin.LazyKt.lazy(measuredValueInit);
      LteSignalLazy tacInit = new LteSignalLazy(this, 5);
      this.tacLazy = kotlin.LazyKt.lazy(tacInit);
      LteSignalLazy mncInit = new LteSignalLazy(this, 4);
      this.mncLazy = kotlin.LazyKt.lazy(mncInit);
      LteSignalLazy earfcnInit = new LteSignalLazy(this, 3);
      this.earfcnLazy = kotlin.LazyKt.lazy(earfcnInit);
      LteSignalLazy signalLevelInit = new LteSignalLazy(this, 0);
      this.signalLevelLazy = kotlin.LazyKt.lazy(signalLevelInit);
      LteSignalLazy snrInit = new LteSignalLazy(this, 2);
      this.snrLazy = kotlin.LazyKt.lazy(snrInit);
      LteSignalLazy ciInit = new LteSignalLazy(this, 6);
      this.ciLazy = kotlin.LazyKt.lazy(ciInit);
   }

   public static int readRsrq(LteSignalStrength strength) {
      boolean supported = OsVersion.isAtLeastOreo();
      CellSignalStrengthLte lte = strength.signal;
      if (supported) {
         return lte.getRsrq();
      }
      // Below Oreo the value comes from the private mRsrq field, and readField yields
      // Integer.MAX_VALUE if that field cannot be read.
      return readField(lte, "mRsrq");
   }

   public static int readRssi(LteSignalStrength strength) {
      // No reflection fallback exists here, so before Q the RSSI is always reported as
      // Integer.MAX_VALUE.
      if (OsVersion.isAtLeastQ()) {
         return strength.signal.getRssi();
      }
      return Integer.MAX_VALUE;
   }

   public static int readCqiTableIndex(LteSignalStrength strength) {
      // As with RSSI, releases before S always report Integer.MAX_VALUE for the CQI table index.
      if (OsVersion.isAtLeastS()) {
         return strength.signal.getCqiTableIndex();
      }
      return Integer.MAX_VALUE;
   }

   public static int readCqi(LteSignalStrength strength) {
      boolean supported = OsVersion.isAtLeastOreo();
      CellSignalStrengthLte lte = strength.signal;
      if (supported) {
         return lte.getCqi();
      }
      return readField(lte, "mCqi");
   }

   public static int readRssnr(LteSignalStrength strength) {
      boolean supported = OsVersion.isAtLeastOreo();
      CellSignalStrengthLte lte = strength.signal;
      if (supported) {
         return lte.getRssnr();
      }
      return readField(lte, "mRssnr");
   }

   public static int readRsrp(LteSignalStrength strength) {
      boolean supported = OsVersion.isAtLeastOreo();
      CellSignalStrengthLte lte = strength.signal;
      if (supported) {
         return lte.getRsrp();
      }
      return readField(lte, "mRsrp");
   }

   // Reads a private field through reflection; Integer.MAX_VALUE marks an unavailable value
   public static int readField(CellSignalStrengthLte lte, String fieldName) {
      try {
         // getDeclaredField searches only the runtime class itself, not its superclasses, so a
         // field declared in a parent class is treated as unavailable.
         Field declaredField = lte.getClass().getDeclaredField(fieldName);
         declaredField.setAccessible(true);
         return declaredField.getInt(lte);
      } catch (Exception e) {
         "Error getting value ".concat(fieldName);
         // Any failure lands here and yields Integer.MAX_VALUE, including a missing field, a
         // refused setAccessible or a field that is not an int.
         return Integer.MAX_VALUE;
      }
   }

   @Override
   public Class getTargetClass() {
      // Uses the second element of the signal-class pair supplied by this object's cell type,
      // which is always LTE.
      return (Class) this.getType().getSignalClasses().second;
   }

   @Override
   public SignalSourceType getSignalInfo() {
      return this.source;
   }

   @Override
   public int getTac() {
      return ((Number) this.tacLazy.getValue()).intValue();
   }

   @Override
   public int getCi() {
      return ((Number) this.ciLazy.getValue()).intValue();
   }

   @Override
   public int getMeasuredValue() {
      return ((Number) this.measuredValueLazy.getValue()).intValue();
   }

   @Override
   public int getCellId() {
      // Returns the wrapped signal's dBm reading, read afresh on each call rather than cached.
      return this.signal.getDbm();
   }

   @Override
   public int getEarfcn() {
      return ((Number) this.earfcnLazy.getValue()).intValue();
   }

   @Override
   public int getBandwidth() {
      // Returns the wrapped signal's timing advance, read on each call.
      return this.signal.getTimingAdvance();
   }

   @Override
   public int getMnc() {
      return ((Number) this.mncLazy.getValue()).intValue();
   }

   @Override
   public int getRank() {
      // Returns the wrapped signal's ASU level, read on each call.
      return this.signal.getAsuLevel();
   }

   @Override
   public int getSnr() {
      return ((Number) this.snrLazy.getValue()).intValue();
   }

   @Override
   public int getSignalLevel() {
      return ((Number) this.signalLevelLazy.getValue()).intValue();
   }

   @Override
   public CellType getType() {
      return CellType.LTE;
   }

   @Override
   public String toString() {
      String text = this.signal.toString();
      return text;
   }
}
