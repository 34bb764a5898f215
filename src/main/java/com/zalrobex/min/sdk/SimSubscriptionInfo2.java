/*
 * Adapts an Android SubscriptionInfo to RadioCapabilities, turning nullable text into empty
 * strings and passing numeric ids through. The SIM state given to the constructor is returned as
 * the connection state.
 */
package com.zalrobex.min.sdk;

import android.telephony.SubscriptionInfo;


public final class SimSubscriptionInfo2 implements RadioCapabilities {
   public final SubscriptionInfo subscriptionInfo;
   public final SimState carrierSource;

   @Override
   public final String getDisplayName() {
      // SubscriptionInfo returns display and carrier names as CharSequence; null becomes an empty
      // string.
      CharSequence displayName = this.subscriptionInfo.getDisplayName();
      if (displayName != null) {
         String name = displayName.toString();
         if (name != null) {
            return name;
         }
      }

      return "";
   }

   @Override
   public final String getValueString() {
      // NetworkMetricsUtils builds the string form from this object.
      return NetworkMetricsUtils.valueToString(this);
   }

   @Override
   public final String getCarrierName() {
      CharSequence carrierName = this.subscriptionInfo.getCarrierName();
      if (carrierName != null) {
         String name = carrierName.toString();
         if (name != null) {
            return name;
         }
      }

      return "";
   }

   @Override
   public final int getCapacity() {
      // Returns the SIM slot index of the subscription.
      return this.subscriptionInfo.getSimSlotIndex();
   }

   @Override
   public final SimState getConnectionState() {
      return this.carrierSource;
   }

   @Override
   public final Boolean isEnabled() {
      // isEmbedded exists only from Android 9 (API 28); earlier versions report false.
      return OsVersion.isAtLeastPie() ? this.subscriptionInfo.isEmbedded() : false;
   }

   @Override
   public final String getCountryIso() {
      String countryIso = this.subscriptionInfo.getCountryIso();
      // A null country ISO becomes an empty string.
      return countryIso != null ? countryIso : "";
   }

   @Override
   public final int getMcc() {
      return this.subscriptionInfo.getMcc();
   }

   @Override
   public final int getMnc() {
      return this.subscriptionInfo.getMnc();
   }

   @Override
   public final int getSubscriptionId() {
      return this.subscriptionInfo.getSubscriptionId();
   }

   public SimSubscriptionInfo2(SubscriptionInfo subscriptionInfo, SimState carrierSource) {
      this.subscriptionInfo = subscriptionInfo;
      this.carrierSource = carrierSource;
   }
}
