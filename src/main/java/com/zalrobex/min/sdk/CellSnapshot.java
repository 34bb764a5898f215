/*
 * Immutable cell reading that returns its constructor arguments through the CellSignal getters;
 * the public final fields expose the same values directly.
 */
package com.zalrobex.min.sdk;

public final class CellSnapshot implements CellSignal {
   public final int level;
   public final String countryCode;
   public final int dbm;
   public final int cellId;
   public final double latitude;
   public final boolean available;

   @Override
   public final String getOperatorName() {
      return "";
   }

   @Override
   public final double getLatitude() {
      return this.latitude;
   }

   @Override
   public final int getDbm() {
      return this.dbm;
   }

   @Override
   public final int getLevel() {
      return this.level;
   }

   @Override
   public final boolean isAvailable() {
      return this.available;
   }

   @Override
   public final int getCellId() {
      return this.cellId;
   }

   @Override
   public final String getCountryCode() {
      return this.countryCode;
   }

   /**
    * Arguments are stored as given with no range or null checks, so countryCode may be null and
    * dbm or level may hold any int.
    */
   public CellSnapshot(int level, String countryCode, int dbm, int cellId, double latitude, boolean available) {
      this.level = level;
      this.countryCode = countryCode;
      this.dbm = dbm;
      this.cellId = cellId;
      this.latitude = latitude;
      this.available = available;
   }
}
