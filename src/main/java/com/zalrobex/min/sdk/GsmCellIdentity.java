/*
 * Adapts an Android CellIdentityGsm to the SignalInfo interface. It passes the numeric ids
 * straight through, turns operator names into non-null strings, and returns the carrier info
 * unchanged from the constructor.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellIdentityGsm;


public final class GsmCellIdentity implements SignalInfo {
   public final CellIdentityGsm cellIdentity;
   public final CellSourceType carrierInfo;

   @Override
   public final CellSourceType getCarrierInfo() {
      return this.carrierInfo;
   }

   @Override
   public final CellType getType() {
      return CellType.GSM;
   }

   @Override
   public final Class getDataClass() {
      // Uses the first element of the GSM class pair; GsmSignalStrength uses the second.
      return (Class) this.getType().getClassPair().a;
   }

   @Override
   public final long getCidLong() {
      // Widens the int cid to long with no change to its value.
      return this.getCid();
   }

   @Override
   public final boolean isValid() {
      // SdkUtils decides validity from this object's values.
      return SdkUtils.isValidValue(this);
   }

   @Override
   public final String toString() {
      return this.cellIdentity.toString();
   }

   public GsmCellIdentity(CellIdentityGsm cellIdentity, CellSourceType carrierInfo) {
      this.cellIdentity = cellIdentity;
      this.carrierInfo = carrierInfo;
   }

   @Override
   public final int getBsic() {
      return this.cellIdentity.getBsic();
   }

   @Override
   public final int getMcc() {
      return this.cellIdentity.getMcc();
   }

   @Override
   public final int getCid() {
      return this.cellIdentity.getCid();
   }

   @Override
   public final int getArfcn() {
      return this.cellIdentity.getArfcn();
   }

   @Override
   public final int getLac() {
      return this.cellIdentity.getLac();
   }

   @Override
   public final String getOperatorName() {
      // Operator alpha names exist on CellIdentityGsm only from Android 9 (API 28). Older devices
      // and null names both give an empty string.
      if (OsVersion.isAtLeastPie()) {
         CharSequence alphaLong = this.cellIdentity.getOperatorAlphaLong();
         if (alphaLong != null) {
            String name = alphaLong.toString();
            if (name != null) {
               return name;
            }
         }
      }
      return "";
   }

   @Override
   public final String getOperatorShortName() {
      if (OsVersion.isAtLeastPie()) {
         CharSequence alphaShort = this.cellIdentity.getOperatorAlphaShort();
         if (alphaShort != null) {
            String name = alphaShort.toString();
            if (name != null) {
               return name;
            }
         }
      }
      return "";
   }

   @Override
   public final int getGsmMnc() {
      // Same value as getMnc; both read the int MNC of the wrapped identity.
      return this.cellIdentity.getMnc();
   }

   @Override
   public final String getFullId() {
      return NetworkMetricsUtils.formatFullId(this);
   }

   @Override
   public final int getMnc() {
      return this.cellIdentity.getMnc();
   }
}
