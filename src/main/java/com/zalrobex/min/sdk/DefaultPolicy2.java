/*
 * Constant NetworkSnapshot6 whose values depend only on its construction index: index 0 gives one
 * fixed profile and any other index a second one.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;

public final class DefaultPolicy2 implements NetworkSnapshot6 {
   /**
    * The shared default uses index 0, which gives rank 5, not roaming, elapsed and last-update
    * values of 102400, and 0 for the remaining longs.
    */
   public static final DefaultPolicy2 DEFAULT2 = new DefaultPolicy2(0);

   public DefaultPolicy2(int index) {
      this._index = index;
   }

   public final int _index;

   @Override
   public int getRank() {
      switch(this._index) {
      case 0:
         return 5;
      default:
         return 0;
      }
   }

   @Override
   public boolean isRoaming() {
      switch(this._index) {
      case 0:
         return false;
      default:
         return true;
      }
   }

   @Override
   public long getTimestampMillis() {
      switch(this._index) {
      case 0:
         return 0L;
      default:
         return 0L;
      }
   }

   @Override
   public long getElapsedMillis() {
      switch(this._index) {
      case 0:
         return 102400L;
      default:
         return 0L;
      }
   }

   @Override
   public long getLastUpdateMillis() {
      switch(this._index) {
      case 0:
         return 102400L;
      default:
         return 0L;
      }
   }

   @Override
   public int getCellCount() {
      switch(this._index) {
      case 0:
         // Both branches return Integer.MAX_VALUE, so the cell count does not vary with the index.
         return Integer.MAX_VALUE;
      default:
         return Integer.MAX_VALUE;
      }
   }

   @Override
   public long getDurationMillis() {
      switch(this._index) {
      case 0:
         return 0L;
      default:
         return 0L;
      }
   }

   @Override
   public String getOperatorName() {
      switch(this._index) {
      case 0:
         NetworkSnapshot6.CONVERTER.getClass();
         // Renders this instance with the Gson held in ContextCacheHolder.cache and declares the
         // type as NetworkSnapshot6, so any adapter registered for that interface is the one used.
         return ((Gson)ContextCacheHolder.cache.getValue()).toJson(this, NetworkSnapshot6.class);
      default:
         NetworkSnapshot6.CONVERTER.getClass();
         return ((Gson)ContextCacheHolder.cache.getValue()).toJson(this, NetworkSnapshot6.class);
      }
   }
}
