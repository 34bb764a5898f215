/*
 * Builds log or result values lazily, chosen by type. Types 0 to 2 join a fixed label, first, a
 * second label and second into one string. Any other type parses first and second into a
 * LatencyEntry, or returns null when parsing fails.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LogMessage2 implements Function0 {
    public final int type;
    public final String first;
    public final String second;

    public LogMessage2(String str, String str2, int i) {
        this.type = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke() {
        String operator;
        String plmn;
        switch (type) {
            case 0:
                operator = "OP: ";
                plmn = ", packageName: ";
                break;
            case 1:
                operator = "Wifi SSID: ";
                plmn = ", SHA-256: ";
                break;
            case 2:
                operator = "Update process -> normalizedSsid: ";
                plmn = ", cyphered: ";
                break;
            default:
                String s = this.first;
                String timing = this.second;
                try {
                    // The first token becomes the cid, and the second token becomes the name
                    // stored in the entry.
                    List sp = kotlin.text.StringsKt.split(
                            StringUtils.r(s, " "),
                            new String[]{" "},
                            0,
                            6
                    );
                    String cid = (String) sp.get(0);

                    String strip = (String) sp.get(1);
                    // Drop surrounding parentheses when present
                    String str = strip.length() >= 2 && StringUtils.w("(", strip) && strip.endsWith(")")
                            ? strip.substring(1, strip.length() - 1)
                            : strip;

                    // The timing number is parsed from second after two StringUtils transforms,
                    // and it becomes the entry's time value.
                    double tm = Double.parseDouble(
                            StringUtils.s(
                                    StringUtils.replace(timing, "", ""),
                                    " ms"
                            )
                    );
                    return new LatencyEntry(str, cid, tm);
                } catch (Exception ignored) {
                    return null;
                }
        }
        // For example, type 1 with first "Home" and second "abc" gives "Wifi SSID: Home, SHA-256:
        // abc".
        return operator + this.first + plmn + this.second;
    }
}
