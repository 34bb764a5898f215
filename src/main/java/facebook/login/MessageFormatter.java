/*
 * Builds a message by alternating literal text with placeholders. The literals list holds one more
 * entry than placeholderKinds, and formats lines up with the kinds by index.
 */
package facebook.login;

import java.util.ArrayList;
import java.util.Locale;

public final class MessageFormatter {
    /**
     * For each index it appends the literal, then the value the kind selects: 1 is text, 2 is
     * first, 3 is intValue, 4 is second; other kinds add nothing. For example, literals ["Took ",
     * " ms"], kinds [2], formats ["%d"] and first 42 give "Took " + "42" + " ms". Locale.US keeps
     * digits unlocalized.
     */
    public String addAction(int intValue, long first, long second, String text) {
        int kind;
        ArrayList formatList = this.formats;
        ArrayList kindList = this.placeholderKinds;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < kindList.size(); index++) {
            ArrayList literalList = this.literals;
            builder.append((String) literalList.get(index));
            kind = ((Integer) kindList.get(index)).intValue();


            if (kind == 1) {
                builder.append(text);
            } else if (((Integer) kindList.get(index)).intValue() == 2) {
                builder.append(String.format(Locale.US, (String) formatList.get(index), Long.valueOf(first)));
            } else if (((Integer) kindList.get(index)).intValue() == 3) {
                builder.append(String.format(Locale.US, (String) formatList.get(index), Integer.valueOf(intValue)));
            } else if (((Integer) kindList.get(index)).intValue() == 4) {
                builder.append(String.format(Locale.US, (String) formatList.get(index), Long.valueOf(second)));
            }
        }
        // The trailing literal sits at index placeholderKinds.size(), so literals must be at least
        // one longer.
        builder.append((String) this.literals.get(this.placeholderKinds.size()));
        return builder.toString();
    }

    /**
     * Entries are read only for kinds 2, 3 and 4.
     */
    public ArrayList formats;
    public ArrayList placeholderKinds;
    public ArrayList literals;
}
