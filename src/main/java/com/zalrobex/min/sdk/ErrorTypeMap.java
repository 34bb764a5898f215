/*
 * Builds an int table once, at class load, indexed by AmazonServiceException.ErrorType ordinal;
 * Client maps to 1 and every other type stays 0.
 */
package com.zalrobex.min.sdk;

import com.amazonaws.AmazonServiceException;

/**
 * Ordinal lookup table for switching over [AmazonServiceException.ErrorType].
 */
public abstract class ErrorTypeMap {
        public static final int[] $SwitchMap$com$amazonaws$AmazonServiceException$ErrorType;

        static {
            int[] map = new int[AmazonServiceException.ErrorType.values().length];
            // If the running library lacks the Client constant, the NoSuchFieldError is caught and
            // that slot is left at 0.
            try {
                map[AmazonServiceException.ErrorType.Client.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$amazonaws$AmazonServiceException$ErrorType = map;
        }
    }
