/*
 * Declares access to a token, its prefix and flags, plus a method that formats a given string.
 */
package com.zalrobex.min.sdk;

public interface TokenSource {
    String getPrefix();

    boolean isEnabled();

    String getToken();

    String format(String value);

    boolean isValid();
}
