package formatting;

import org.jivesoftware.smack.util.StringUtils;

/** Appends a value, XML-escaped, and the markup that follows it to a builder. */
public final class SessionCodeFormatter {
    private SessionCodeFormatter() {
    }

    public static StringBuilder appendEscaped(String value, String suffix, StringBuilder builder) {
        return builder.append(StringUtils.escapeForXML(value)).append(suffix);
    }
}
