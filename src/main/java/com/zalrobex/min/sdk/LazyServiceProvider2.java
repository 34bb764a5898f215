/*
 * Function0 whose type code decides what it builds from the owning NetworkMonitor: 0 gives the
 * WifiManager system service, 1 a new SettingsHolder3, and any other value the data repository of
 * the cell repository.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.wifi.WifiManager;
import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider2 implements Function0 {
   public final int type;
   public final NetworkMonitor owner;

   public LazyServiceProvider2(NetworkMonitor owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   // The type selects which service this lazy supplier creates.
   @Override
   public final Object invoke() {
      switch(this.type){
         case 0:
            // Goes through the application context, so the service is not fetched from a possibly
            // shorter-lived context.
            Object systemService = ((Context)this.owner.context).getApplicationContext().getSystemService("wifi");
            return (WifiManager)systemService;
         case 1:
            return new SettingsHolder3(this.owner);
         default:
            return TelephonyUtils.getCellRepository((Context)this.owner.context).getDataRepository();
      }
   }
}
