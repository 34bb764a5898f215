/*
 * Stands in for cell and SIM data when none is available. A single shared instance reports an
 * empty label, one EmptySimEntry, a snapshot at time 0 and isValid false. The default SIM, the
 * data SIM and readiness are computed by shared helpers from this object.
 */
package com.zalrobex.min.sdk;

import java.util.List;

import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class EmptyCellData3 implements DeviceSimStatus {
   public static final EmptyCellData3 INSTANCE = new EmptyCellData3();

   @Override
   public final String getLabel() {
      return "";
   }

   @Override
   public final List getItems() {
      // Builds a new one-element list on each call.
      return CollectionsKt.listOf(EmptySimEntry.INSTANCE);
   }

   @Override
   public final ConnectionProvider2 getDefaultSim() {
      return SdkUtils4.defaultSimOf(this);
   }

   @Override
   public final ConnectionProvider2 getDataSim() {
      return SdkUtils4.dataSimOf(this);
   }

   @Override
   public final boolean isReady() {
      return SdkUtils.isReady(this);
   }

   @Override
   public final boolean isValid() {
      return false;
   }

   @Override
   public final ZonedMoment getSnapshot() {
      return new ZonedMoment(Long.valueOf(0L), null, 2);
   }

   /**
    * The slot index is ignored, so every slot maps to the same empty entry.
    */
   @Override
   public final SdkEventListener getSimBySlot(int slotIndex) {
      return EmptySimEntry.INSTANCE;
   }
}
