/*
 * Exception for a country that is not enabled, with one shared instance carrying a fixed message.
 */
package com.zalrobex.min.sdk;

public final class CountryNotEnabledException extends SdkException {
    public static final CountryNotEnabledException INSTANCE = new CountryNotEnabledException("Current Country not enabled");

    public CountryNotEnabledException(String str) {
        super(str);
    }
}
