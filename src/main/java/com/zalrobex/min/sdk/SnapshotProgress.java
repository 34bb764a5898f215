package com.zalrobex.min.sdk;

public final class SnapshotProgress {
   public final double progress;
   public final long snapshotBytes;
   public final long snapshotMillis;
   public final int version;

   /**
    * Objects parsed from JSON get version 1, and objects built from values get version 0. Absent
    * fields read as 0. A null json throws on getClass.
    */
   public SnapshotProgress(com.google.gson.k_2 json) {
      this.version = 1;
      json.getClass();
      com.google.gson.h_2 element = json.x("snapshotMillis");
      long value;
      if (element != null) {
         value = element.i();
      } else {
         value = 0L;
      }

      this.snapshotMillis = value;
      element = json.x("snapshotBytes");
      if (element != null) {
         value = element.i();
      } else {
         value = 0L;
      }

      this.snapshotBytes = value;
      element = json.x("progress");
      double progressValue;
      if (element != null) {
         progressValue = element.c();
      } else {
         progressValue = 0.0;
      }

      this.progress = progressValue;
   }

   /**
    * Stores the values as given, with no range check on progress.
    */
   public SnapshotProgress(long snapshotMillis, long snapshotBytes, double progress) {
      this.version = 0;
      this.snapshotMillis = snapshotMillis;
      this.snapshotBytes = snapshotBytes;
      this.progress = progress;
   }
}
