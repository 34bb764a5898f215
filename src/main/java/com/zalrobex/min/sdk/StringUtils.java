/*
 * String helpers: null-tolerant equality, prefix and suffix stripping, locale-aware first-letter
 * upper-casing, zero padding, and one-line StringBuilder appends. The builder helpers append to
 * the builder they are given and return its whole text.
 */
package com.zalrobex.min.sdk;

import java.util.Locale;

/**
 * The SDK's string helpers: tests on text, trimming quotes, the first letter in a locale, and the
 * short builder joins its messages use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        // Accepts any CharSequence by converting the text with toString.
        return text.toString().contains(part);
    }

    public static boolean matches(String text, String other) {
        // Only text is checked for null: null text gives false, while a null other is passed to
        // equals.
        return text != null && text.equals(other);
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** The text with its first letter in title case for the locale. */
    public static String capitalize(String text, Locale locale) {
        // Null, empty text and text whose first char is not lowercase come back unchanged, e.g.
        // "Hello" or "1abc".
        if (text == null || text.isEmpty() || !Character.isLowerCase(text.charAt(0))) {
            return text;
        }
        String first = text.substring(0, 1);
        String upper = first.toUpperCase(locale);
        // Upper-casing can change the length, e.g. "ß" becomes "SS". If upper-casing leaves the
        // letter equal to its lowercase form, the original letter is kept.
        return (upper.equals(first.toLowerCase(locale)) ? first : upper) + text.substring(1);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /**
     * Left-pads with '0' up to length, e.g. padStart(4, "7") gives "0007". Text already length or
     * longer is returned as is.
     */
    public static String padStart(int length, String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    /**
     * The builder is not cleared, so any text it already holds starts the result and it keeps the
     * appended text afterwards.
     */
    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String build(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }

    public static String appendToString(Object value, String text, StringBuilder builder) {
        return builder.append(value).append(text).toString();
    }

    public static StringBuilder buildPrefix(String prefix, String suffix, Object value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
