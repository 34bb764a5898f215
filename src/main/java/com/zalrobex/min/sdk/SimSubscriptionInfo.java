/*
 * RadioCapabilities view of one SIM subscription that splits the SIM operator code into MCC and
 * MNC once in the constructor and otherwise reads through to the wrapped subscription info and
 * carrier state. Display name, capacity and enabled state are fixed answers: empty string, 1 and
 * null.
 */
package com.zalrobex.min.sdk;

import android.telephony.SubscriptionManager;

public final class SimSubscriptionInfo implements RadioCapabilities {

   public final SimState carrierInfo;
   public final int defaultSubId;
   public final int mcc;
   public final int mnc;
   public final ConnectionInfo3 subscriptionInfo;

   public SimSubscriptionInfo(ConnectionInfo3 subscriptionInfo, SimState carrierInfo) {
      this.subscriptionInfo = subscriptionInfo;
      this.carrierInfo = carrierInfo;
      String operator = subscriptionInfo.getSimOperator();
      int mccValue;
      // Only a code longer than three characters is split: "310260" gives MCC 310 and MNC 260, and
      // "00101" gives 1 and 1 since parseInt drops leading zeros. A code of three characters or
      // fewer leaves both at 0, and non-digits throw NumberFormatException.
      if (operator.length() > 3) {
         mccValue = Integer.parseInt(operator.substring(0, 3));
      } else {
         mccValue = 0;
      }

      this.mcc = mccValue;
      operator = subscriptionInfo.getSimOperator();
      int mncValue;
      if (operator.length() > 3) {
         mncValue = Integer.parseInt(operator.substring(3));
      } else {
         mncValue = 0;
      }

      this.mnc = mncValue;
      int subscriptionId;
      operator = subscriptionInfo.getSimOperator();
      // An empty operator code yields -1; otherwise the device-wide default data subscription is
      // used, not one tied to this SIM.
      if (operator.length() > 0) {
         subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
      } else {
         subscriptionId = -1;
      }

      this.defaultSubId = subscriptionId;
   }

   @Override
   public final String getDisplayName() {
      return "";
   }

   @Override
   public final String describe() {
      return NetworkMetricsUtils.valueToString((RadioCapabilities)this);
   }

   @Override
   public final String getOperatorName() {
      return this.subscriptionInfo.getOperatorName();
   }

   @Override
   public final int getCapacity() {
      return 1;
   }

   @Override
   public final SimState getConnectionState() {
      return this.carrierInfo;
   }

   @Override
   public final Boolean isEnabled() {
      return null;
   }

   @Override
   public final String getCountryIso() {
      return this.subscriptionInfo.getCountryIso();
   }

   @Override
   public final int getMcc() {
      return this.mcc;
   }

   @Override
   public final int getMnc() {
      return this.mnc;
   }

   @Override
   public final int getSubscriptionId() {
      return this.defaultSubId;
   }
}
