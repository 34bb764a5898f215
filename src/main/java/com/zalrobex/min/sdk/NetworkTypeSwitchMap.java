/*
 * Two ordinal-to-case tables with the same layout, one for NetworkGeneration and one for
 * NetworkType: MobileWifi 1, Mobile2G 2, Mobile3G 3, Mobile4G 4, Mobile5G 5, Unknown 6. The two
 * static blocks run in source order during class initialization, so both arrays are filled before
 * any code reads either field.
 */
package com.zalrobex.min.sdk;

public abstract class NetworkTypeSwitchMap {

   public static final int[] $SwitchMap$com$zalrobex$min$sdk$NetworkGeneration;

   static {
      int[] mapping = new int[NetworkGeneration.values().length];
      // Each write sits in its own try, so a constant absent at run time only leaves its slot at 0
      // instead of aborting initialization of the whole table.
      try {
         mapping[NetworkGeneration.MobileWifi.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NetworkGeneration.Mobile2G.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NetworkGeneration.Mobile3G.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NetworkGeneration.Mobile4G.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NetworkGeneration.Mobile5G.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NetworkGeneration.Unknown.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalrobex$min$sdk$NetworkGeneration = mapping;
   }

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$NetworkType;

    static {
        // Sized from NetworkType's own values(), independent of the NetworkGeneration table above.
        int[] iArr = new int[NetworkType.values().length];
        try {
            iArr[NetworkType.MobileWifi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile2G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile4G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile5G.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$NetworkType = iArr;
    }
}
