/*
 * Encodes a string's UTF-8 bytes as Base64 text; null input, or any exception while encoding,
 * gives null.
 */
package com.zalrobex.min.sdk;

import android.util.Base64;


import java.nio.charset.Charset;

public final class Base64Encoder {

    public final String encodeBase64(String rawString) {
        if (rawString != null) {
            try {
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] start = rawString.getBytes(charset);
                // Flag 0 is Base64.DEFAULT, so the output is padded and broken into lines.
                byte[] encodedBytes = Base64.encode(start, 0);
                return new String(encodedBytes, charset);
            } catch (Exception e) {
            }
        }
        return null;
    }
}
