/*
 * linkify copies the text and runs four matchers over it in turn: schema links, web links, email
 * addresses, then phone numbers. A match overlapping a ClickableSpan already set is skipped, so
 * the earlier kind wins, and each span's click reports the matched text and its type.
 */
package com.tallaren.superapp.ui.textview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the smart texts of a message and makes them clickable: TYPE_PHONE, TYPE_EMAIL, TYPE_URL
 * (web links) and TYPE_SCHEMA (in-app links such as app://path, handled by the deep-link helper).
 */
public final class SmartTextLinker {
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_URL = 3;
    public static final int TYPE_SCHEMA = 4;
    /**
     * Any scheme followed by :// and non-space characters, so http and https links are caught here
     * before WEB_URL runs.
     */
    private static final Pattern SCHEMA = Pattern.compile("\\b[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");
    /**
     * An optional plus, a digit, at least six digits, spaces, dots or dashes, and a final digit:
     * eight characters at least.
     */
    private static final Pattern PHONE = Pattern.compile("\\+?\\d[\\d .-]{6,}\\d");

    public interface OnSmartTextClick {
        void onClick(String value, int type);
    }

    private SmartTextLinker() {
    }

    public static SpannableStringBuilder linkify(CharSequence text, final OnSmartTextClick listener) {
        SpannableStringBuilder out = new SpannableStringBuilder(text == null ? "" : text);
        String s = out.toString();
        mark(out, SCHEMA.matcher(s), listener, TYPE_SCHEMA);
        mark(out, Patterns.WEB_URL.matcher(s), listener, TYPE_URL);
        mark(out, Patterns.EMAIL_ADDRESS.matcher(s), listener, TYPE_EMAIL);
        mark(out, PHONE.matcher(s), listener, TYPE_PHONE);
        return out;
    }

    private static void mark(SpannableStringBuilder out, Matcher m, final OnSmartTextClick listener, int type) {
        while (m.find()) {
            // ClickableSpans already in the passed text count too, so existing links are kept as
            // they are.
            if (out.getSpans(m.start(), m.end(), ClickableSpan.class).length > 0) continue;
            String value = m.group();
            int smartType = type;
            // A schema match that is an http or https link is reported as TYPE_URL.
            if (type == TYPE_SCHEMA && (value.startsWith("http://") || value.startsWith("https://"))) smartType = TYPE_URL;
            final String v = value;
            final int t = smartType;
            out.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.onClick(v, t);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
