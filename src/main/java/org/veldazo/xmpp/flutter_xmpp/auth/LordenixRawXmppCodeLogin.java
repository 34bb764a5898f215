/*
 * Performs the code login over one raw TCP socket without Smack. It sends a stream header, reads
 * until a stream id appears, and then sends a jabber:iq:auth IQ whose digest is the SHA-1 hex of
 * the stream id followed by the code. Everything received goes into a single StringBuilder shared
 * by both read phases, and each pass rescans the whole buffer for an auth_info with a token or an
 * error IQ carrying the request id. The socket is closed on every exit path, and a missing stream
 * id or a timeout surfaces as an IOException.
 */
package org.veldazo.xmpp.flutter_xmpp.auth;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

/**
 * OTP / code login over a plain TCP XMPP socket (default port 5225).
 */
final class LordenixRawXmppCodeLogin {

    /**
     * One value bounds the connect, each blocking read through the socket timeout, and each of the
     * two wait loops.
     */
    private static final long IO_TIMEOUT_MS = 35_000L;
    /**
     * The first id attribute in the buffer is taken as the stream id, in either quote style.
     */
    private static final Pattern STREAM_ID_PATTERN =
            Pattern.compile("id=['\"]([^'\"]+)['\"]");

    private LordenixRawXmppCodeLogin() {
    }

    public static Map<String, Object> login(
            String host,
            int port,
            String serviceDomain,
            String username,
            String code,
            String resource,
            String revision,
            String country,
            String authentype,
            boolean includeDevNode
    ) throws IOException, NoSuchAlgorithmException {
        // The username is lower-cased and trimmed, and the code is trimmed, so surrounding spaces
        // never reach the digest.
        String user = username.toLowerCase().trim();
        String pass = code.trim();
        // Empty optional inputs fall back to fixed defaults, and a port of zero or less becomes
        // 5225.
        String mech = TextUtils.isEmpty(authentype) ? LordenixCodeLoginHelper.MECHANISM_CODE : authentype.trim();
        String res = TextUtils.isEmpty(resource) ? "reeng" : resource.trim();
        String rev = TextUtils.isEmpty(revision) ? "123" : revision.trim();
        String loc = TextUtils.isEmpty(country) ? "TL" : country.trim();
        String domain = TextUtils.isEmpty(serviceDomain) ? "reeng" : serviceDomain.trim();
        int targetPort = port > 0 ? port : 5225;

        Socket socket = new Socket();
        try {
            // A read that exceeds the socket timeout throws SocketTimeoutException, which is an
            // IOException and so leaves login with the socket still closed by finally.
            socket.connect(new InetSocketAddress(host.trim(), targetPort), (int) IO_TIMEOUT_MS);
            socket.setSoTimeout((int) IO_TIMEOUT_MS);

            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            // Because one buffer holds everything received, bytes read while waiting for the
            // stream id are still seen by the auth loop.
            StringBuilder inbound = new StringBuilder();

            String stream = "<stream:stream to=\"" + domain
                    + "\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\" version=\"1.1\">";
            Utils.printLog("LordenixCodeLogin SEND stream: " + stream);
            out.write(stream.getBytes(StandardCharsets.UTF_8));
            out.flush();

            // An empty id means the wait ran out of time without a match, and it is turned into an
            // IOException.
            String streamId = waitForStreamId(in, inbound, IO_TIMEOUT_MS);
            if (TextUtils.isEmpty(streamId)) {
                throw new IOException("Missing XMPP stream id");
            }
            Utils.printLog("LordenixCodeLogin connected, streamId=" + streamId);

            // Example: a stream id of abc and a code of 1234 give the SHA-1 hex of the string
            // abc1234.
            String digest = LordenixCodeLoginHelper.sha1HexPublic(streamId + pass);
            String iqId = LordenixCodeLoginHelper.newStanzaId();
            String authXml = LordenixCodeLoginHelper.buildAuthIqXml(
                    iqId, domain, mech, user, digest, res, rev, loc, includeDevNode);
            // The digest is derived from the OTP, so the stanza itself is not logged.
            Utils.printLog("LordenixCodeLogin auth IQ sent, id=" + iqId);
            out.write(authXml.getBytes(StandardCharsets.UTF_8));
            out.flush();

            // The auth wait has its own full timeout, counted from after the IQ is sent.
            long deadline = System.currentTimeMillis() + IO_TIMEOUT_MS;
            while (System.currentTimeMillis() < deadline) {
                readAvailable(in, inbound, deadline);
                String xml = inbound.toString();
                // The token may come from anywhere in the buffer. An auth_info without a token
                // keeps the loop reading until more data arrives or the deadline passes.
                if (xml.contains("<auth_info")) {
                    String token = LordenixCodeLoginHelper.extractTagText(xml, "token");
                    if (!TextUtils.isEmpty(token)) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("success", true);
                        data.put("code", 200);
                        data.put("token", token);
                        data.put("username", user);
                        data.put("domain", domain);
                        // domain_msg is always put, possibly as an empty string, while public_key
                        // is added only when it is non-empty.
                        String domainMsg = LordenixCodeLoginHelper.extractTagText(xml, "domain_msg");
                        data.put("domain_msg", domainMsg);
                        String publicKey = LordenixCodeLoginHelper.extractTagText(xml, "public_key");
                        if (!TextUtils.isEmpty(publicKey)) {
                            data.put("public_key", publicKey);
                        }
                        Utils.printLog("LordenixCodeLogin auth_info received");
                        return data;
                    }
                }
                // An error IQ for this request is returned as a map with code 401 rather than
                // thrown, whatever the server's condition.
                if (containsAuthError(xml, iqId)) {
                    String condition = extractErrorCondition(xml);
                    Utils.printLog("LordenixCodeLogin auth error IQ: " + snippetAround(xml, iqId));
                    Map<String, Object> error = new HashMap<>();
                    error.put("success", false);
                    error.put("code", 401);
                    error.put("message", condition);
                    return error;
                }
            }

            // Reached when the deadline passes without a matching reply; the finally block still
            // closes the socket.
            throw new IOException("Auth timeout waiting for auth_info");
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static boolean containsAuthError(String xml, String iqId) {
        if (TextUtils.isEmpty(xml) || TextUtils.isEmpty(iqId)) {
            return false;
        }
        // Finds the request id in either quote style. It then checks a window from 80 characters
        // before to 240 after the id for an error type, because the type attribute may come before
        // or after id.
        int idx = xml.indexOf("id='" + iqId + "'");
        if (idx < 0) {
            idx = xml.indexOf("id=\"" + iqId + "\"");
        }
        if (idx < 0) {
            return false;
        }
        int start = Math.max(0, idx - 80);
        int end = Math.min(xml.length(), idx + 240);
        String snippet = xml.substring(start, end);
        return snippet.contains("type='error'") || snippet.contains("type=\"error\"");
    }

    /**
     * Checks the conditions in a fixed priority order against the whole buffer, and text matching
     * none of them gives auth_error.
     */
    private static String extractErrorCondition(String xml) {
        if (xml.indexOf("service-unavailable") >= 0) {
            return "service-unavailable";
        }
        if (xml.indexOf("not-authorized") >= 0) {
            return "not-authorized";
        }
        if (xml.indexOf("forbidden") >= 0) {
            return "forbidden";
        }
        return "auth_error";
    }

    /**
     * Limits the logged text to at most 440 characters around the id, or to the first 500
     * characters when the id is absent.
     */
    private static String snippetAround(String xml, String iqId) {
        int idx = xml.indexOf(iqId);
        if (idx < 0) {
            return xml.length() > 500 ? xml.substring(0, 500) : xml;
        }
        int start = Math.max(0, idx - 120);
        int end = Math.min(xml.length(), idx + 320);
        return xml.substring(start, end);
    }

    /**
     * Returns an empty string on timeout, and the caller treats that as failure.
     */
    private static String waitForStreamId(InputStream in, StringBuilder buffer, long timeoutMs)
            throws IOException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < deadline) {
            readAvailable(in, buffer, deadline);
            Matcher matcher = STREAM_ID_PATTERN.matcher(buffer.toString());
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return "";
    }

    /**
     * Makes one blocking read of up to 8192 bytes and appends whatever arrived. An end-of-stream
     * result of -1 appends nothing.
     */
    private static void readAvailable(InputStream in, StringBuilder buffer, long deadline)
            throws IOException {
        byte[] chunk = new byte[8192];
        int read = in.read(chunk);
        if (read > 0) {
            buffer.append(new String(chunk, 0, read, StandardCharsets.UTF_8));
        }
    }
}
