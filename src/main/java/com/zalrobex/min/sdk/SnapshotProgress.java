/*
 * Holds a snapshot's elapsed milliseconds, byte count and progress value, built either from a JSON
 * object or from direct values.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SnapshotProgress {
   public final double progress;
   public final long snapshotBytes;
   public final long snapshotMillis;
   /**
    * Records which constructor ran: 1 for the JSON one and 0 for the direct one.
    */
   public final int version;

   public SnapshotProgress(JsonObject json) {
      this.version = 1;
      json.getClass();
      JsonElement element = json.get("snapshotMillis");
      long value;
      // Each key missing from the object falls back to zero, so an empty object yields 0, 0 and
      // 0.0.
      if (element != null) {
         value = element.getAsLong();
      } else {
         value = 0L;
      }

      this.snapshotMillis = value;
      element = json.get("snapshotBytes");
      if (element != null) {
         value = element.getAsLong();
      } else {
         value = 0L;
      }

      this.snapshotBytes = value;
      element = json.get("progress");
      double progressValue;
      if (element != null) {
         progressValue = element.getAsDouble();
      } else {
         progressValue = 0.0;
      }

      this.progress = progressValue;
   }

   public SnapshotProgress(long snapshotMillis, long snapshotBytes, double progress) {
      this.version = 0;
      this.snapshotMillis = snapshotMillis;
      this.snapshotBytes = snapshotBytes;
      this.progress = progress;
   }
}
