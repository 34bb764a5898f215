/*
 * SdkException subtype with a shared UNKNOWN instance whose message is "Unknown".
 */
package com.zalrobex.min.sdk;

public final class UnknownValue extends SdkException {
   public static final UnknownValue UNKNOWN = new UnknownValue("Unknown");

   public UnknownValue(String message) {
      super(message);
   }
}
