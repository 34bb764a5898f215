/*
 * Holds a media URI, width, height and pixel aspect ratio, built either from a JSON object (kind
 * 0) or from given values (kind 1). Both switch branches in every getter return the same field, so
 * kind changes no result.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MediaInfo implements VideoFrameInfo {
   public final int kind;
   public final String mediaUri;
   public final int width;
   public final int height;
   public final float aspectRatio;

   public MediaInfo(JsonObject json) {
      this.kind = 0;
      JsonElement mediaUriElement = json.get("mediaUri");
      String uri;
      // A missing key falls back to an empty URI rather than null.
      if(mediaUriElement == null || (uri = mediaUriElement.getAsString()) == null) {
         uri = "";
      }

      this.mediaUri = uri;
      JsonElement widthElement = json.get("width");
      // Missing numeric keys default to 0. A present value that cannot be read as a number makes
      // getAsInt throw, so construction fails.
      this.width = widthElement != null ? widthElement.getAsInt() : 0;
      JsonElement heightElement = json.get("height");
      this.height = heightElement != null ? heightElement.getAsInt() : 0;
      JsonElement ratioElement = json.get("height");
      this.aspectRatio = ratioElement != null ? ratioElement.getAsFloat() : 0.0F;
   }

   @Override
   public final int getHeight() {
      switch(this.kind) {
      case 0:
         return this.height;
      default:
         return this.height;
      }
   }

   @Override
   public final int getWidth() {
      switch(this.kind) {
      case 0:
         return this.width;
      default:
         return this.width;
      }
   }

   @Override
   public final String getMediaUri() {
      switch(this.kind) {
      case 0:
         return this.mediaUri;
      default:
         return this.mediaUri;
      }
   }

   @Override
   public final float getPixelWidthHeightRatio() {
      switch(this.kind) {
      case 0:
         return this.aspectRatio;
      default:
         return this.aspectRatio;
      }
   }

    /**
     * Stores the values exactly as given, with no checks, so a null URI stays null here.
     */
    public MediaInfo(String mediaUri, int width, int height, float aspectRatio) {
        kind = 1;
        this.mediaUri = mediaUri;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
    }
}
