/*
 * Percent-decodes and percent-encodes strings as UTF-8, returning the input unchanged if the
 * conversion throws.
 */
package com.tallaren.superapp.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HtmlUtils {

    /**
     * For example, "a%20b" and "a+b" both decode to "a b".
     */
    public static String decode(String url) {
        try {
            String decodeURL = URLDecoder.decode( url, StandardCharsets.UTF_8.toString());
            return decodeURL;
        } catch (Exception e) {
            Log.d(HtmlUtils.class.getSimpleName()+": decode url error", e.getMessage());
            e.printStackTrace();
        }
        return url;
    }


    /**
     * Spaces become "+", and reserved characters become %XX escapes of their UTF-8 bytes.
     */
    public static String encode(String url)
    {
        try {
            String encodeURL=URLEncoder.encode( url, StandardCharsets.UTF_8.toString() );
            return encodeURL;
        } catch (Exception e) {
            Log.d(HtmlUtils.class.getSimpleName()+": encode url error", e.getMessage());
            e.printStackTrace();
        }
        return url;
    }
}
