/*
 * Turns incoming presence stanzas into broadcasts for the Flutter side. Each presence is wrapped
 * as a ReengPresence and its fields are read with nulls replaced by empty strings. Diagnostic
 * logging is written for change_domain or apisec presences. MUC user presences with status code
 * 201 or 110 are reported as group created or joined instead of as ordinary presence. All other
 * presences go out as a package-scoped presencemessage intent. The context is static, so the last
 * constructed listener's context serves all instances.
 */
package org.veldazo.xmpp.flutter_xmpp.listner;

import android.content.Context;
import android.content.Intent;

import app.dispatch2.LogBuilder;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReengPresence;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Enum.SuccessState;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

public class PresenceListenerAndFilter implements PacketListener {

    private static Context mApplicationContext;

    public PresenceListenerAndFilter(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    @Override
    public void processPacket(Packet packet) {
        if (!(packet instanceof Presence)) {
            return;
        }
        FlutterXmppConnection.touchLastReceivedPacket();
        ReengPresence presence = ReengPresence.from((Presence) packet);

        // The empty-string default keeps b_from non-null for the receiver.
        String from = presence.getFrom() != null ? presence.getFrom() : "";

        Presence.Type type = presence.getType();
        Presence.Mode mode = presence.getMode();

        ReengPresence.SubType stanzaSubType = presence.getSubType();
        String rawApiValue = presence.getKakoakApi();
        String subTypeStr = stanzaSubType != null ? stanzaSubType.toString() : "";
        String apiValue = rawApiValue != null ? rawApiValue : "";

        int call = presence.getCall();
        int callOut = presence.getCallOut();
        int fCallViaFS = presence.getfCallViaFS();
        int calloutGlobal = presence.getCalloutGlobalEnable();

        // The serialized XML is used for logging and for every string test below, so matches
        // depend on its exact form, including quote style; that is why both quote variants of the
        // status codes are checked.
        String xmlDebug = presence.toXML();
        // Any one of the three signals turns logging on; for example, XML containing apisec= with
        // no subtype still logs, with the subtype shown as empty.
        boolean isXrChangeDomain = "change_domain".equals(subTypeStr)
                || xmlDebug.contains("subtype=\"change_domain\"")
                || xmlDebug.contains("apisec=");
        if (isXrChangeDomain) {
            StringBuilder apiLog = LogBuilder.startLog(
                    "[QuillaApi] presence received from=", from,
                    " subtype=", subTypeStr,
                    " apisec=");
            apiLog.append(apiValue.isEmpty() ? "(empty)" : apiValue);
            apiLog.append(" call=").append(call);
            apiLog.append(" callout=");
            LogBuilder.appendCallLog(apiLog, callOut, " fcallviafs=", fCallViaFS, " callout_global=");
            apiLog.append(calloutGlobal);
            apiLog.append(" xml=").append(xmlDebug);
            Utils.printLog(apiLog.toString());
        }

        if (xmlDebug.contains("http://jabber.org/protocol/muc#user")) {
            // Code 201 is tested before 110, so a presence carrying both reports only group
            // creation; either match returns without sending the ordinary presence broadcast.
            if (xmlDebug.contains("code='201'") || xmlDebug.contains("code=\"201\"")) {
                Utils.broadcastSuccessMessageToFlutter(mApplicationContext, SuccessState.GROUP_CREATED_SUCCESS, from);
                return;
            }
            if (xmlDebug.contains("code='110'") || xmlDebug.contains("code=\"110\"")) {
                Utils.broadcastSuccessMessageToFlutter(mApplicationContext, SuccessState.GROUP_JOINED_SUCCESS, from);
                return;
            }
        }

        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.presencemessage");
        // Setting the package limits delivery of the broadcast to this app.
        intent.setPackage(mApplicationContext.getPackageName());
        intent.putExtra("b_from", from);
        intent.putExtra("b_presence_type", type != null ? type.toString().toLowerCase() : "");
        intent.putExtra("b_presence_mode", mode != null ? mode.toString().toLowerCase() : "");
        // The subtype and API extras are added only when present, so receivers must treat them as
        // optional, while the four call counters are always included.
        if (stanzaSubType != null) {
            intent.putExtra("b_presence_subtype", subTypeStr);
        }
        if (!apiValue.isEmpty()) {
            intent.putExtra("b_kakoak_api", apiValue);
        }
        intent.putExtra("b_presence_call", call);
        intent.putExtra("b_presence_call_out", callOut);
        intent.putExtra("b_presence_call_via_fs", fCallViaFS);
        intent.putExtra("b_presence_callout_global", calloutGlobal);
        // This second log tests only the parsed subtype, unlike the earlier check, which also
        // matches on the raw XML.
        if ("change_domain".equals(subTypeStr)) {
            Utils.printLog(LogBuilder.startBroadcastLog(
                    "[QuillaApi] broadcast presence to Flutter subtype=",
                    subTypeStr,
                    " apisec=")
                    .append(apiValue.isEmpty() ? "(empty)" : apiValue)
                    .append(" call=").append(call)
                    .append(" callout=").append(callOut).toString());
        }
        mApplicationContext.sendBroadcast(intent);
    }
}
