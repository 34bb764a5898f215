/*
 * Maps each EventSendMode ordinal to a case number from 1 to 3 for switch statements over that
 * enum. Each entry is set in its own try, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialisation.
 */
package com.zalrobex.min.sdk;

public abstract class EventTypeSwitchMap {
   public static final int[] $SwitchMap$com$zalrobex$min$sdk$EventSendMode;

   static {
      int[] ordinals = new int[EventSendMode.values().length];
      try {
         ordinals[EventSendMode.AsArrayEvents.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[EventSendMode.Unknown.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[EventSendMode.AsBatch.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$zalrobex$min$sdk$EventSendMode = ordinals;
   }
}
