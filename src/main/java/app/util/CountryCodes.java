/*
 * Upper-cases a country code and passes null through.
 */
package app.util;

import java.util.Locale;

public final class CountryCodes {
    private CountryCodes() {
    }

    public static String normalize(String string) {
        // Locale.US keeps the result the same on every device locale, so it does not depend on the
        // user's language settings.
        return string == null ? null : string.toUpperCase(Locale.US);
    }
}
