package com.tallaren.superapp.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: HTML snippets, number texts, accent folding for search, clipboard and the
 * recognition of the app's own video, channel and movie links.
 */
public class TextHelper {
    private static final Pattern YOUTUBE = Pattern.compile(
            "^(https?://)?(www\\.|m\\.)?(youtube\\.com/(watch\\?(.*&)?v=|embed/|shorts/)|youtu\\.be/)[\\w-]{6,}.*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern TRAILING_NUMBER = Pattern.compile("(\\d+)$");
    private static TextHelper mInstance;

    public static synchronized TextHelper getInstant() {
        if (mInstance == null) mInstance = new TextHelper();
        return mInstance;
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }

    private static String escapeHtml(String text) {
        return TextUtils.htmlEncode(text == null ? "" : text);
    }

    public static String textBoldWithHTML(String text) {
        return "<b>" + escapeHtml(text) + "</b>";
    }

    /** Bold text, cut to maxLength characters with "..." when longer. */
    public static String textBoldWithHTMLWithMaxLength(String text, int maxLength) {
        if (text != null && maxLength > 0 && text.length() > maxLength) text = text.substring(0, maxLength) + "...";
        return textBoldWithHTML(text);
    }

    public static String textColorWithHTML(String text, String color) {
        return "<font color=\"" + color + "\">" + escapeHtml(text) + "</font>";
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, "" when there is none. */
    public static String getTextFromClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) return "";
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    private static String groupDigits(String text, char separator) {
        if (text == null) return "";
        String digits = text.replaceAll("[^\\d]", "").replaceFirst("^0+(?=\\d)", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) sb.append(separator);
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /** An amount with its digits grouped by "." (1234567 -> 1.234.567); other characters are dropped. */
    public static String formatTextDecember(String text) {
        return groupDigits(text, '.');
    }

    /** As formatTextDecember, grouped by "," for U-Money. */
    public static String formatTextDecemberUMoney(String text) {
        return groupDigits(text, ',');
    }

    public static long convertTextDecemberToLongUMoney(String text, long defaultValue) {
        return parserLongFromString(text == null ? null : text.replace(",", ""), defaultValue);
    }

    public static long parserLongFromString(String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int parserIntFromString(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parserDoubleFromString(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int countSpace(String text) {
        if (text == null) return 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) if (text.charAt(i) == ' ') count++;
        return count;
    }

    /** Badge text: the number, or "99+" above 99. */
    public static String getTextNumberNotify(int number) {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    /** Post text: trimmed, with runs of blank lines cut to one. */
    public static String trimTextOnMedia(String text) {
        if (text == null) return "";
        return text.trim().replaceAll("[ \\t]*\n([ \\t]*\n){2,}", "\n\n");
    }

    /** A URL without its scheme, "www." and trailing "/", so that two forms of one link compare equal. */
    public static String replaceUrl(String url) {
        if (url == null) return "";
        return url.trim().replaceFirst("(?i)^https?://", "").replaceFirst("(?i)^www\\.", "").replaceFirst("/+$", "");
    }

    /** Host of a URL ("www." dropped); the text itself when it has none. */
    public static String getDomain(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        if (TextUtils.isEmpty(host)) return url;
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    /** Lower-case text without accents, for matching a search key. */
    public static String convertUnicodeForSearch(String text) {
        return getInstant().convertUnicodeToAscci(text).toLowerCase(Locale.US);
    }

    /** Video name as a search keyword: accents kept, punctuation dropped, spaces collapsed. */
    public static String formatTextSearchSieHai(String text) {
        if (text == null) return "";
        return text.replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** Text without accents (đ -> d). */
    public String convertUnicodeToAscci(String text) {
        if (text == null) return "";
        String s = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return s.replace('đ', 'd').replace('Đ', 'D');
    }

    /** Text that was read as Latin-1 although it is UTF-8, decoded again; other text as it is. */
    public String convertUtf8ToUnicode(String text) {
        if (text == null) return null;
        for (int i = 0; i < text.length(); i++) if (text.charAt(i) > 0xFF) return text;
        String decoded = new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return decoded.indexOf('\uFFFD') >= 0 ? text : decoded;
    }

    public String escapeXml(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public void removeUnderlines(Spannable text) {
        if (text == null) return;
        for (UnderlineSpan span : text.getSpans(0, text.length(), UnderlineSpan.class)) text.removeSpan(span);
    }

    public boolean isYoutubeUrl(String url) {
        return url != null && YOUTUBE.matcher(url).matches();
    }

    private static List<String> ownPath(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Uri uri = Uri.parse(url.trim());
        if (uri.getHost() == null || !getDomain(ConfigLocalized.DOMAIN_VIDEO).equalsIgnoreCase(getDomain(url))) return null;
        return uri.getPathSegments();
    }

    private static String segmentAfter(String url, String name) {
        List<String> path = ownPath(url);
        if (path == null) return null;
        int i = path.indexOf(name);
        return i >= 0 && i + 1 < path.size() ? path.get(i + 1) : null;
    }

    /** A link of the video site to one video: {video host}/video/{id}. */
    public boolean isLinkLordeNixVideo(String url) {
        return !TextUtils.isEmpty(segmentAfter(url, "video"));
    }

    /** A link of the video site to a channel: {video host}/channel/{id}. */
    public boolean isLinkLordeNixChannel(String url) {
        return !TextUtils.isEmpty(segmentAfter(url, "channel"));
    }

    public String getLordeNixChannelId(String url) {
        String id = segmentAfter(url, "channel");
        return id == null ? "" : id;
    }

    /** A link of the video site to a movie: {video host}/movie/{id}. */
    public boolean isLinkMoviesDetail(String url) {
        return !TextUtils.isEmpty(segmentAfter(url, "movie"));
    }

    /** The numeric id at the end of a search result id (e.g. "film_123" -> "123"). */
    public String getMoviesId(String id) {
        if (id == null) return null;
        Matcher m = TRAILING_NUMBER.matcher(id.trim());
        return m.find() ? m.group(1) : id;
    }
}
