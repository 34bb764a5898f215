/*
 * Keeps a label and a text, plus a preview of at most 35 characters.
 */
package com.zalrobex.min.sdk;

public final class TruncatedText {
    public final String label;
    public final String shortText;
    public final String text;

    public TruncatedText(String label, String text) {
        this.label = label;
        this.text = text;
        // A 50-character text keeps its first 35 characters, a 20-character text is kept whole,
        // and a null text throws.
        this.shortText = text.substring(0, Math.min(text.length(), 35));
    }
}
