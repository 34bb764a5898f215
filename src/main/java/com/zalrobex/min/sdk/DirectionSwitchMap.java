/*
 * Tables mapping enum ordinals to small case numbers: ThroughputType Download 1 and Upload 2;
 * ActivityState ACTIVE 1, INACTIVE 2, UNKNOWN 3. Each array is sized by values().length, so every
 * ordinal has a slot.
 */
package com.zalrobex.min.sdk;

public abstract class DirectionSwitchMap {

   public static final int[] $SwitchMap$com$zalrobex$min$sdk$ThroughputType;
   public static final int[] $SwitchMap$com$zalrobex$min$sdk$ActivityState;

   static {
      int[] directions = new int[ThroughputType.values().length];
      // A constant missing at run time raises NoSuchFieldError, which is swallowed, leaving that
      // slot at 0, a number no mapping uses.
      try {
         directions[ThroughputType.Download.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         directions[ThroughputType.Upload.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$ThroughputType = directions;
      int[] states = new int[ActivityState.values().length];
      try {
         states[ActivityState.ACTIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         states[ActivityState.INACTIVE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         states[ActivityState.UNKNOWN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$ActivityState = states;
   }
}
