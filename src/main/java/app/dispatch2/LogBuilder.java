package app.dispatch2;

import android.util.Log;

/** The string-building steps that log and toString code shares. */
public final class LogBuilder {
    private LogBuilder() {
    }

    public static StringBuilder startLog(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBroadcastLog(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder startBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder appendCallLog(StringBuilder builder, int a, String b, int c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendPairs(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /** A new builder holding text then suffix. */
    public static StringBuilder concat(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    public static StringBuilder of(String text, String suffix) {
        return concat(text, suffix);
    }

    /** prefix followed by value, e.g. ", Temp: 41". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** Warns with the message and the value that it is about, under tag; capacity sizes the text. */
    public static void logValue(String message, int capacity, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    /** One step of a data-class hash: adds the hash of value, then multiplies. */
    public static int mixDouble(int hash, int multiplier, double value) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
