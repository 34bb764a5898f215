/*
 * Builds a table once, when the class loads, that maps each ChannelWidth ordinal to a fixed case
 * number from 1 to 7, so switch code can branch on widths by index. Constants not listed here keep
 * 0.
 */
package com.zalrobex.min.sdk;

public abstract class ChannelWidthSwitchMap {
   public static final int[] $SwitchMap$com$zalrobex$min$sdk$ChannelWidth;

   static {
      // The array is sized by the current constant count, so a width added later still has a slot,
      // which holds 0 until it is mapped.
      int[] mapping = new int[ChannelWidth.values().length];
      // Each entry sits in its own try, so a constant that is absent at run time raises
      // NoSuchFieldError for that entry alone and the rest of the table still fills.
      try {
         mapping[ChannelWidth.ChannelWidth80MhzPlusMhz.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ChannelWidth.ChannelWidthUnknown.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ChannelWidth.ChannelWidth20Mhz.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ChannelWidth.ChannelWidth40Mhz.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ChannelWidth.ChannelWidth80Mhz.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ChannelWidth.ChannelWidth160Mhz.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ChannelWidth.ChannelWidth320Mhz.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$ChannelWidth = mapping;
   }
}
