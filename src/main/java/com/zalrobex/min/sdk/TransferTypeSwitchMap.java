/*
 * Maps the Download and Upload ordinals to case numbers 1 and 2 when the class loads, and any
 * other constant stays 0.
 */
package com.zalrobex.min.sdk;

public abstract class TransferTypeSwitchMap {
   public static final int[] $SwitchMap$com$zalrobex$min$sdk$TransferType;

   static {
      int[] mapping = new int[TransferType.values().length];
      try {
         mapping[TransferType.Download.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TransferType.Upload.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$TransferType = mapping;
   }
}
