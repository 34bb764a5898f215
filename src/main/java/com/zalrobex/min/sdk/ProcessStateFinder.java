package com.zalrobex.min.sdk;

public final class ProcessStateFinder {
   /**
    * Returns the first DataActivity in declaration order whose value equals code. Unmatched codes
    * give UNKNOWN.
    */
   public static DataActivity fromCode(int code) {
      DataActivity[] activities = DataActivity.values();
      int length = activities.length;

      DataActivity dataActivity;
      for(int index = 0; index < length; ++index) {
         dataActivity = activities[index];

         if(dataActivity.getValue() == code) {
            return dataActivity;
         }
      }

      return DataActivity.UNKNOWN;
   }
}
