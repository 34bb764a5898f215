/*
 * Static helpers shared by the plugin's Java side. They cover debug-only logcat output, optional
 * appending of log lines to a file, and JID and room id completion from the current connection's
 * domain. They also provide the broadcasts that turn connection, error, success and
 * incoming-stanza events into Intents, each sent through send, which pins it to the app's own
 * package. Incoming messages take one of two paths: a delivery receipt becomes a map posted to the
 * main thread for FlutterXmppPlugin.queueInboundDelivery, and any other message becomes a
 * receivemessage broadcast whose extras are read by key.
 */
package org.veldazo.xmpp.flutter_xmpp.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.jivesoftware.smackx.packet.DelayInformation;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Enum.ConnectionState;
import org.veldazo.xmpp.flutter_xmpp.Enum.ErrorState;
import org.veldazo.xmpp.flutter_xmpp.Enum.SuccessState;
import org.veldazo.xmpp.flutter_xmpp.FlutterXmppPlugin;
import org.veldazo.xmpp.flutter_xmpp.packet.EmptyPacketExtension;

/** Logging, JID helpers and the broadcasts that carry XMPP events to the plugin's event channels. */
public class Utils {
    private static final String TAG = "flutter_xmpp";
    /** File the stored log is appended to; set by login's nativeLogFilePath, empty means none. */
    public static String logFilePath = "";

    /**
     * Writes to logcat only when FlutterXmppPlugin reports a debug build; otherwise nothing is
     * logged here.
     */
    public static void printLog(String message) {
        if (FlutterXmppPlugin.isDebugBuild()) {
            Log.d(TAG, message);
        }
    }

    /**
     * Synchronized, so lines from several threads are appended whole and one at a time. Each line
     * is the epoch millis, a space, the text and a newline, and append mode keeps earlier lines. A
     * write failure is only logged.
     */
    public static synchronized void addLogInStorage(String text) {
        if (logFilePath == null || logFilePath.isEmpty()) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFilePath, true)) {
            writer.append(String.valueOf(System.currentTimeMillis())).append(' ').append(text).append('\n');
        } catch (IOException e) {
            printLog(" addLogInStorage failed: " + e.getMessage());
        }
    }

    /**
     * The direction is glued straight after "xmppChat", so a direction of "Out" yields "Action:
     * xmppChatOut".
     */
    public static void logXmppChat(String direction, String status, String xml) {
        printLog("[XmppChat] " + direction + " " + status + " " + xml);
        addLogInStorage("Action: xmppChat" + direction + ", Status: " + status + ", Content: " + xml);
    }

    /** Adds the connection's domain to a JID that has none. */
    public static String getFullJid(String jid) {
        // The service name wins when set; a null or empty one falls back to the host.
        String domain = FlutterXmppConnection.mServiceName != null && !FlutterXmppConnection.mServiceName.isEmpty()
                ? FlutterXmppConnection.mServiceName : FlutterXmppConnection.mHost;
        return getJidWithDomainName(jid, domain);
    }

    public static String getJidWithDomainName(String jid, String domain) {
        // Any "@" counts as already qualified: "bob" becomes "bob@" plus the domain, while "bob@x"
        // is returned unchanged.
        return jid.contains("@") ? jid : jid + "@" + domain;
    }

    /** Rooms live on the MUC service of the domain: "room" gives "room@muc.<domain>". */
    public static String getRoomIdWithDomainName(String roomId, String domain) {
        return roomId.contains("@") ? roomId : roomId + "@muc." + domain;
    }

    private static void send(Context context, Intent intent) {
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void broadcastConnectionMessageToFlutter(Context context, ConnectionState state, String error) {
        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.connectionstatemessage");
        // The state goes by its enum name, e.g. "AUTHENTICATED"; error may be null.
        intent.putExtra("b_connection_type", state.toString());
        intent.putExtra("b_connection_error", error);
        send(context, intent);
    }

    public static void broadcastErrorMessageToFlutter(Context context, ErrorState state, String exception, String from) {
        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.errormessage");
        // from names what the error concerns; the login path passes the account JID.
        intent.putExtra("from", from);
        intent.putExtra("b_exception", exception);
        intent.putExtra("b_error_type", state.toString());
        send(context, intent);
    }

    public static void broadcastSuccessMessageToFlutter(Context context, SuccessState state, String from) {
        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.successmessage");
        intent.putExtra("b_success_type", state.toString());
        intent.putExtra("from", from);
        send(context, intent);
    }

    /**
     * Returns null when the extension is absent or was parsed into a type other than
     * DefaultPacketExtension, so callers receive null in both cases.
     */
    private static String extensionValue(Message message, String element, String namespace, String name) {
        PacketExtension extension = message.getExtension(element, namespace);
        return extension instanceof DefaultPacketExtension ? ((DefaultPacketExtension) extension).getValue(name) : null;
    }

    /**
     * An incoming message goes to flutter_xmpp/stream: a delivery receipt as "Delivery-Ack" (queued by the
     * plugin while Dart does not listen), a bodiless chat state as "chatstate", anything else as "incoming".
     */
    public static void broadcastMessageToFlutter(Context context, Message message) {
        String from = message.getFrom() != null ? message.getFrom() : "";
        String senderJid = "";
        if (message.getType() == Message.Type.groupchat && from.contains("/")) {
            senderJid = from.substring(from.indexOf('/') + 1);
            from = from.substring(0, from.indexOf('/'));
        }
        PacketExtension receipt = message.getExtension("received", "urn:xmpp:receipts");
        if (receipt != null) {
            Map<String, Object> payload = new HashMap<>();
            payload.put("type", "Delivery-Ack");
            // The id comes from the receipt's attribute when the EmptyPacketExtension provider
            // parsed it; otherwise the stanza's own packet id is used.
            payload.put("id", receipt instanceof EmptyPacketExtension
                    ? ((EmptyPacketExtension) receipt).getAttribute("id") : message.getPacketID());
            payload.put("from", from);
            payload.put("body", message.getBody() != null ? message.getBody() : "");
            payload.put("msgtype", message.getType().toString());
            payload.put("senderJid", senderJid);
            payload.put("customText", "");
            payload.put("packetXml", message.toXML());
            // Receipts get no time or delay values, so both are sent as "0".
            payload.put("time", "0");
            payload.put("chatStateType", Constants.EMPTY);
            payload.put("delayTime", "0");
            payload.put("isMam", false);
            // The map is handed to the plugin on the main thread, and this path returns before any
            // broadcast is sent.
            new Handler(Looper.getMainLooper()).post(() -> FlutterXmppPlugin.queueInboundDelivery(payload));
            return;
        }
        String chatState = "";
        // The last extension in the chat-states namespace wins; its element name, such as
        // "composing", is the state.
        for (PacketExtension extension : message.getExtensions()) {
            if ("http://jabber.org/protocol/chatstates".equals(extension.getNamespace())) {
                chatState = extension.getElementName();
            }
        }
        PacketExtension delay = message.getExtension("delay", "urn:xmpp:delay");
        String time = extensionValue(message, "TIME", "urn:xmpp:time", "ts");
        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        intent.putExtra("b_from", from);
        intent.putExtra("b_body", message.getBody() != null ? message.getBody() : "");
        intent.putExtra("b_body_params", message.getPacketID());
        intent.putExtra("b_body_type", message.getType().toString());
        intent.putExtra("customText", extensionValue(message, "CUSTOM", "urn:xmpp:custom", "custom"));
        // Only a message with no body and a chat state counts as "chatstate"; a body plus a state
        // is still "incoming".
        intent.putExtra("meta_text", message.getBody() == null && !chatState.isEmpty() ? "chatstate" : "incoming");
        intent.putExtra("b_sender_jid", senderJid);
        // A missing TIME extension or ts attribute gives "0".
        intent.putExtra("time", time != null ? time : "0");
        intent.putExtra("chatStateType", chatState);
        // The delay stamp is sent as epoch milliseconds; a missing delay, or one parsed into
        // another type, gives "0".
        intent.putExtra("delayTime", delay instanceof DelayInformation
                ? String.valueOf(((DelayInformation) delay).getStamp().getTime()) : "0");
        intent.putExtra("packetXml", message.toXML());
        intent.putExtra("isMam", false);
        send(context, intent);
    }

    /** A fork message stanza goes to flutter_xmpp/stream like a message, tagged with its subtype. */
    public static void broadcastReengMessageToFlutter(Context context, ReengMessagePacket message) {
        // Sets fewer extras than broadcastMessageToFlutter: no sender, custom text, time, chat
        // state or delay. meta_text is the subtype's string form, or "incoming" when there is no
        // subtype.
        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        intent.putExtra("b_from", message.getFrom() != null ? message.getFrom() : "");
        intent.putExtra("b_body", message.getBody() != null ? message.getBody() : "");
        intent.putExtra("b_body_params", message.getPacketID());
        intent.putExtra("b_body_type", message.getTypeString());
        intent.putExtra("meta_text", message.getSubType() != null ? message.getSubType().toString() : "incoming");
        intent.putExtra("packetXml", message.toXML());
        send(context, intent);
    }
}
