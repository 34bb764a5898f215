/*
 * Builds and parses the jabber:iq:auth stanzas for code and token login, and routes the code login
 * to the raw-socket client. loginByCode checks its required arguments and then calls
 * LordenixRawXmppCodeLogin.login. That client calls back into buildAuthIqXml, sha1HexPublic,
 * newStanzaId and extractTagText to form the request and read the reply. Every method is static
 * and keeps no state, so there is no required call order.
 */
package org.veldazo.xmpp.flutter_xmpp.auth;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

import util.LogUtil;

/**
 * Helpers for non-SASL (jabber:iq:auth) code/token login.
 */
public final class LordenixCodeLoginHelper {

    /**
     * Used as the mechanism when the caller passes no authentype. The same value is written both
     * as the authentype attribute and as the mechanism element.
     */
    public static final String MECHANISM_CODE = "code";
    public static final String MECHANISM_TOKEN = "token";
    private static final String AUTH_NAMESPACE = "jabber:iq:auth";

    private LordenixCodeLoginHelper() {
    }

    /**
     * Builds the full jabber:iq:auth iq stanza.
     */
    public static String buildAuthIqXml(
            String iqId,
            String domain,
            String authentype,
            String username,
            String digestOrTokenHash,
            String resource,
            String revision,
            String country,
            boolean includeDevNode
    ) {
        // Element order is fixed: mechanism only when authentype is non-empty, then username,
        // digest, resource and client_type. After those come the optional revision and country,
        // the optional empty dev element, and always the empty MC35 element.
        StringBuilder xml = new StringBuilder();
        // Every caller value passes through escapeXml, so a null becomes an empty attribute or
        // element rather than the text null.
        xml.append("<iq id=\"").append(escapeXml(iqId)).append("\"");
        xml.append(" authentype=\"").append(escapeXml(authentype)).append("\"");
        xml.append(" type=\"set\">");
        xml.append("<query xmlns=\"").append(AUTH_NAMESPACE).append("\">");
        // The authentype attribute above is written even when it is empty, giving authentype="";
        // only the mechanism element is skipped.
        if (!TextUtils.isEmpty(authentype)) {
            xml.append("<mechanism>").append(escapeXml(authentype)).append("</mechanism>");
        }
        xml.append("<username>").append(escapeXml(username)).append("</username>");
        xml.append("<digest>").append(escapeXml(digestOrTokenHash)).append("</digest>");
        xml.append("<resource>").append(escapeXml(resource)).append("</resource>");
        xml.append("<client_type>Android</client_type>");
        if (!TextUtils.isEmpty(revision)) {
            xml.append("<revision>").append(escapeXml(revision)).append("</revision>");
        }
        if (!TextUtils.isEmpty(country)) {
            xml.append("<country>").append(escapeXml(country)).append("</country>");
        }
        if (includeDevNode) {
            xml.append("<dev/>");
        }
        xml.append("<MC35/>");
        xml.append("</query></iq>");
        return xml.toString();
    }

    /**
     * Ampersands are replaced first so the entities made by the later replacements are not escaped
     * twice. For example, a<&b becomes a&lt;&amp;b.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "";
        }
        return value
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Lightweight <tag>value</tag> extractor for simple auth_info payloads.
     */
    public static String extractTagText(String xml, String tagName) {
        // Returns an empty string, never null, when either input is empty or the tag is missing or
        // unclosed.
        if (TextUtils.isEmpty(xml) || TextUtils.isEmpty(tagName)) {
            return "";
        }
        String open = "<" + tagName + ">";
        String close = "</" + tagName + ">";
        // Matches only the exact open tag without attributes and uses its first occurrence. For
        // example, <token> abc </token> yields abc after trimming.
        int start = xml.indexOf(open);
        if (start < 0) {
            return "";
        }
        int valueStart = start + open.length();
        // The close tag is searched from the value start, so a close tag earlier in the text
        // cannot produce a negative-length substring.
        int end = xml.indexOf(close, valueStart);
        if (end < 0) {
            return "";
        }
        return xml.substring(valueStart, end).trim();
    }

    /**
     * Logs in with username + auth code/OTP over a raw TCP session.
     */
    public static Map<String, Object> loginByCode(
            String host,
            int port,
            String serviceDomain,
            String username,
            String code,
            String resource,
            String revision,
            String country,
            String authentype,
            boolean sendSslHandshake,
            boolean includeDevNode
    ) throws IOException, NoSuchAlgorithmException {
        // Invalid arguments return null instead of throwing, so callers must check for null as
        // well as the success flag in the map.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(serviceDomain)) {
            LogUtil.e("host and serviceDomain are required");
            return null;
        }
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(code)) {
            LogUtil.e("username and otp are required");
            return null;
        }

        // sendSslHandshake only adds a log line here and is not passed on; the raw client always
        // opens a plain Socket.
        if (sendSslHandshake) {
            Utils.printLog("LordenixCodeLogin: OTP login uses plain TCP like kakoak_dev (:5225)");
        }
        return LordenixRawXmppCodeLogin.login(
                host,
                port,
                serviceDomain,
                username,
                code,
                resource,
                revision,
                country,
                authentype,
                includeDevNode
        );
    }

    /**
     * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, giving 40
     * characters for SHA-1. A null input throws NullPointerException.
     */
    public static String sha1HexPublic(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Uses the first 12 hex characters of a random UUID with its dashes removed, so every id is
     * flutter- plus 12 characters, 20 characters in all.
     */
    public static String newStanzaId() {
        return "flutter-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
