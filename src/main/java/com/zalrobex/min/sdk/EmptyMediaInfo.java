/*
 * Provides one shared empty media description with zero width and height, an empty URI and a zero
 * pixel aspect ratio.
 */
package com.zalrobex.min.sdk;

public final class EmptyMediaInfo implements VideoFrameInfo {
   public static final EmptyMediaInfo EMPTY = new EmptyMediaInfo();

   @Override
   public final int getHeight() {
      return 0;
   }

   @Override
   public final int getWidth() {
      return 0;
   }

   @Override
   public final String getMediaUri() {
      return "";
   }

   @Override
   public final float getPixelWidthHeightRatio() {
      return 0.0F;
   }
}
