/*
 * Adapts CellSignalStrengthGsm to SignalLevels. Bit error rate and timing advance come from public
 * getters on newer Android and from reflection on older versions. Each Lazy field computes its
 * value through SignalStrengthSupplier on first use and then keeps it.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellSignalStrengthGsm;


import java.lang.reflect.Field;
import kotlin.Lazy;

public final class GsmSignalStrength implements SignalLevels {
   public final CellSignalStrengthGsm signalStrength;
   public final SignalSourceType connection;
   public final Lazy bitErrorRateLazy;
   public final Lazy timingAdvanceLazy;
   public final Lazy rssiLazy;

   @Override
   public final SignalSourceType getConnection() {
      return this.connection;
   }

   @Override
   public final int getRssi() {
      // Returns the dBm reading, the same value getDbm gives; getRssiValue is the separately
      // cached reading.
      return this.signalStrength.getDbm();
   }

   @Override
   public final int getBitErrorRate() {
      return ((Number) this.bitErrorRateLazy.getValue()).intValue();
   }

   public static int readBitErrorRate(GsmSignalStrength signal) {
      // getBitErrorRate is public from Android 10 (API 29); before that the hidden mBitErrorRate
      // field is read.
      return OsVersion.isAtLeastQ() ? signal.signalStrength.getBitErrorRate() : readHiddenInt(signal.signalStrength, "mBitErrorRate");
   }

   @Override
   public final int getDbm() {
      return this.signalStrength.getDbm();
   }

   @Override
   public final CellType getType() {
      return CellType.GSM;
   }

   @Override
   public final Class getDataClass() {
      return (Class) this.getType().getClassPair().b;
   }

   @Override
   public final String toString() {
      return this.signalStrength.toString();
   }

   @Override
   public final int getTimingAdvance() {
      return ((Number) this.timingAdvanceLazy.getValue()).intValue();
   }

   public static int readTimingAdvance(GsmSignalStrength signal) {
      // getTimingAdvance is public from Android 8 (API 26); older versions fall back to the
      // mTimingAdvance field.
      return OsVersion.isAtLeastOreo() ? signal.signalStrength.getTimingAdvance() : readHiddenInt(signal.signalStrength, "mTimingAdvance");
   }

   @Override
   public final int getRssiValue() {
      return ((Number) this.rssiLazy.getValue()).intValue();
   }

   // Reads a hidden int field by reflection; Integer.MAX_VALUE when it can't be read
   public static int readHiddenInt(CellSignalStrengthGsm signalStrength, String fieldName) {
      int value;
      try {
         // getDeclaredField searches only the runtime class itself, not its superclasses, so a
         // subclass instance misses the field and gets the fallback.
         Field field = signalStrength.getClass().getDeclaredField(fieldName);
         field.setAccessible(true);
         value = field.getInt(signalStrength);
      } catch (Exception e) {
         StringBuilder sb = new StringBuilder();
         sb.append("Error getting value ").append(fieldName);
         // Any failure, such as a missing field or denied access, yields Integer.MAX_VALUE, which
         // is also Android's CellInfo.UNAVAILABLE.
         value = Integer.MAX_VALUE;
      }

      return value;
   }

   public GsmSignalStrength(CellSignalStrengthGsm signalStrength, SignalSourceType connection) {
      this.signalStrength = signalStrength;
      this.connection = connection;
      // Creating the Lazy wrappers runs no supplier; nothing is read until the matching getter
      // first calls getValue.
      this.bitErrorRateLazy = kotlin.LazyKt.lazy(new SignalStrengthSupplier(this, 0));
      this.timingAdvanceLazy = kotlin.LazyKt.lazy(new SignalStrengthSupplier(this, 1));
      this.rssiLazy = kotlin.LazyKt.lazy(new SignalStrengthSupplier(this, 2));
   }

   @Override
   public final int getAsuLevel() {
      return this.signalStrength.getAsuLevel();
   }
}
