package com.zalrobex.min.sdk;

/**
 * Signals that the device has been opted out.
 */
public final class OptedOutException extends SdkException {
        public OptedOutException(String message) {
            super(message);
        }

        /**
         * Shared instance whose stack trace comes from class initialization, not from where it is
         * thrown.
         */
        public static final OptedOutException OPTED_OUT = new OptedOutException("Device has been opted out");
    }
