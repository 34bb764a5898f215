/*
 * SdkException subtype with one prebuilt, shared REGISTRATION_FAILED instance that carries a fixed
 * user-facing message.
 */
package com.zalrobex.min.sdk;

public final class RegistrationException extends SdkException {
   public static final RegistrationException REGISTRATION_FAILED = new RegistrationException("Error registering user. Please try again later");

   public RegistrationException(String message) {
      super(message);
   }
}
