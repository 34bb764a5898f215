/*
 * Wraps one process-wide Smack XMPP connection for the plugin. The constructor stores login
 * settings in static fields. connect() then builds the connection, registers packet listeners,
 * logs in through the auth helper, and starts the roster, keep-alive, broadcast receiver, native
 * ping and lifecycle presence. The static senders for chat, receipts, presence, chat states, group
 * IQs and call IQs all use that shared mConnection, so they only work between a successful
 * connect() and a disconnect() or ping teardown. Request/response calls register a PacketCollector
 * on the packet id before sending, wait for the reply, and turn group replies into maps with a
 * numeric "code". The ConnectionListener callbacks map closes, errors and reconnects onto
 * FlutterXmppConnectionService.sConnectionState and app-local broadcasts.
 */
package org.veldazo.xmpp.flutter_xmpp.Connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.ReengXMPPConnection;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.IQTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQGroup;
import org.jivesoftware.smack.packet.Member;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Ping;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.jivesoftware.smack.packet.ReengPresence;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.packet.MUCInitialPresence;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.veldazo.xmpp.flutter_xmpp.Enum.ConnectionState;
import org.veldazo.xmpp.flutter_xmpp.Enum.ErrorState;
import org.veldazo.xmpp.flutter_xmpp.Enum.GroupRole;
import org.veldazo.xmpp.flutter_xmpp.FlutterXmppPlugin;
import org.veldazo.xmpp.flutter_xmpp.Utils.Constants;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;
import org.veldazo.xmpp.flutter_xmpp.auth.LordenixKakoakSmackHelper;
import org.veldazo.xmpp.flutter_xmpp.auth.LordenixXmppAuthPending;
import org.veldazo.xmpp.flutter_xmpp.listner.MessageListener;
import org.veldazo.xmpp.flutter_xmpp.listner.PresenceListenerAndFilter;
import org.veldazo.xmpp.flutter_xmpp.listner.ReengMessageListener;
import org.veldazo.xmpp.flutter_xmpp.listner.StanzaAckListener;
import org.veldazo.xmpp.flutter_xmpp.packet.CallConfigRequestIq;
import org.veldazo.xmpp.flutter_xmpp.packet.CallInProgressIq;
import org.veldazo.xmpp.flutter_xmpp.packet.EmptyPacketExtension;

/**
 * This class for maintaining connection , Sending message , create or join group .. etc
 */


public class FlutterXmppConnection implements ConnectionListener {

    /**
     * Window in milliseconds used by sendPresenceBackgroundOrForeground: a repeat of the same
     * subtype within 2000 ms of the last one sent is dropped.
     */
    private static final long LIFECYCLE_PRESENCE_DEDUPE_MS = 2000L;

    /**
     * Shared by every instance and static method. connect() assigns it before the socket opens.
     * disconnect(), a failed connect() and a second consecutive native ping failure set it back to
     * null, so static callers must expect null.
     */
    private static XMPPConnection mConnection;
    /**
     * Kept after connect() so connectionClosedOnError can switch off reconnection on the live
     * configuration; it is cleared together with mConnection.
     */
    private static ConnectionConfiguration mConnectionConfig;
    /**
     * Domain part of the constructor's jid; mucDomain() falls back to mHost while this is empty.
     */
    public static String mServiceName = "";
    public static String mHost;
    /**
     * Local part of the jid. It is also the room nickname in joinGroupWithResponse and the b_from
     * extra in the connect and auth broadcasts.
     */
    public static String mUsername = "";
    /**
     * Resource part of the jid; set to "Android" when the jid has a domain but no resource.
     */
    private static String mResource = "";
    /**
     * Holds the constructor password until login succeeds, then holds the session token from the
     * auth result.
     */
    private static String mPassword;
    /** SASL mechanism hint (e.g. token). */
    private static String mMechanism = "token";
    /**
     * Revision and country code default to "123" and "TL" when the constructor gets null or blank
     * values, and are handed to the login helper as they are.
     */
    private static String mRevision = "123";
    private static String mCountryCode = "TL";
    private static boolean mIsDev;
    /** Updated after successful auth. */
    private static String mSessionToken = "";
    private static boolean mUseStreamManagement = true;
    /**
     * Copied onto the connection configuration in connect(). It is set to false after a 409
     * conflict at login or a revoked session, so reconnection stays off for later connects too.
     */
    private static boolean mAutomaticReconnection = true;
    //keeps the value whether ssl/tls is enable or disable according to this connection will be established.
    private static boolean mRequireSSLConnection;
    //to send the message delivery notification, this flat is set for it.
    private static boolean mAutoDeliveryReceipt;
    /**
     * Roster of the logged-in connection, set after auth; the roster methods do nothing while it
     * is null.
     */
    private static Roster rosterConnection;

    /**
     * Per-instance receiver for send-message broadcasts. Each successful connect() registers it
     * and disconnect() unregisters it.
     */
    private BroadcastReceiver uiThreadMessageReceiver;
    /**
     * The application context, not the caller's, so the static field does not hold an Activity.
     * Every broadcast and the receiver registration use it.
     */
    private static Context mApplicationContext;
    /**
     * Wall-clock time of the last known server activity; sendPacketPing skips pinging within 90 s
     * of it. It is volatile because ping threads and other callers write it.
     */
    private static volatile long sLastReceivedPacketMs;
    /**
     * Count of consecutive native ping failures. It is reset on a good reply, on start and stop of
     * the alarm, and on reaching 2, which also triggers teardown.
     */
    private static volatile int sPingFailCount;
    /**
     * Serializes native pings and updates of the fail count.
     */
    private static final Object PING_LOCK = new Object();
    /**
     * Serializes connect(), disconnect() and the teardown after failed pings, so mConnection is
     * not replaced while another of them is halfway through.
     */
    private static final Object CONNECTION_LOCK = new Object();

    // Lifecycle presence dedupe.
    private static String sLastLifecyclePresenceSubtype;
    /**
     * Subtype and time of the last lifecycle presence actually sent; resetLifecyclePresenceDedupe
     * clears both.
     */
    private static long sLastLifecyclePresenceAtMs;

    /**
     * This is the class constructor; context, domain, host, port, username and password get assigned here.
     */
    public FlutterXmppConnection(Context context,
                                 String jid,
                                 String password,
                                 String host,
                                 Integer port,
                                 boolean requireSSL,
                                 boolean autoDelivery,
                                 boolean useStreamManagement,
                                 boolean autoReconnection,
                                 String mechanism,
                                 String revision,
                                 String countryCode,
                                 boolean isDev) {

        Utils.printLog(" Connection Constructor called: ");
        // Only the application context is kept.
        mApplicationContext = context.getApplicationContext();

        this.mPassword = password;
        // The port goes into the shared Constants; connect() uses 5222 when it is 0.
        Constants.PORT_NUMBER = port;
        this.mHost = host;
        this.mRequireSSLConnection = requireSSL;
        this.mAutoDeliveryReceipt = autoDelivery;
        this.mUseStreamManagement = useStreamManagement;
        mAutomaticReconnection = autoReconnection;
        // Null or blank values fall back to the defaults and others are trimmed, so " token "
        // becomes "token".
        mMechanism = mechanism != null && !mechanism.trim().isEmpty() ? mechanism.trim() : "token";
        mRevision = revision != null && !revision.trim().isEmpty() ? revision.trim() : "123";
        mCountryCode = countryCode != null && !countryCode.trim().isEmpty() ? countryCode.trim() : "TL";
        mIsDev = isDev;


        // A jid "u@d/r" gives username u, service name d and resource r, while "u@d" gives
        // resource "Android". A null jid, or one without '@', leaves all three static fields at
        // their previous values, which may come from an earlier instance.
        if (jid != null) {
            if (jid.contains("@")) {
                String[] jidData = jid.split("@");
                mUsername = jidData[0];

                if (jidData[1].contains("/")) {
                    String[] serviceNameData = jidData[1].split("/");
                    mServiceName = serviceNameData[0];
                    mResource = serviceNameData[1];
                } else {
                    mServiceName = jidData[1];
                    mResource = "Android";
                }
            }
        }


    }



    /**
     * This method is for add Extra Time Custom Extension on message.
     * @param message Message
     * @param time    String
     */
    private static void addTimeExtension(Message message, String time) {
        // DefaultPacketExtension writes each value as a child element, so this adds a TIME element
        // in the urn:xmpp:time namespace with a ts child holding the time.
        DefaultPacketExtension defaultPacketExtension = new DefaultPacketExtension("TIME", "urn:xmpp:time");
        defaultPacketExtension.setValue("ts", time);
        message.addExtension(defaultPacketExtension);

    }

    /**
     * This method is for add custom extra data like message format on message.
     * @param message Message
     * @param body    String
     */
    private static void addCustomExtension(Message message, String body) {
        // Same shape as the time extension: a CUSTOM element with a custom child holding the
        // caller's extra data next to the body.
        DefaultPacketExtension defaultPacketExtension = new DefaultPacketExtension("CUSTOM", "urn:xmpp:custom");
        defaultPacketExtension.setValue("custom", body);
        message.addExtension(defaultPacketExtension);
    }

    /**
     * This method is for support delivery receipt.
     * @param tmpMessage Message
     */
    private static void addDeliveryReceiptRequest(Message tmpMessage) {
        // Add the XEP-0184 Receipt request extension
        tmpMessage.addExtension(new EmptyPacketExtension("request", "urn:xmpp:receipts"));
    }

    /**
     * This method is for send the message.
     * @param messageBody      String
     * @param toId             String
     * @param id               String
     * @param isNormalMessage boolean
     * @param cusTime         String
     */
    private void sendMessage(String messageBody, String toId, String id, boolean isNormalMessage, String cusTime) {
        // Any failure, including a null mConnection before connect(), is caught and only printed,
        // so the caller never learns that the message was not sent.
        try {
            Message message = new Message();
            message.setPacketID(id);
            message.setBody(messageBody);
            // Direct chats use type chat and go to toId as given. Group messages use groupchat and
            // go to the room jid built with mucDomain().
            message.setType(isNormalMessage ? Message.Type.chat : Message.Type.groupchat);
            addTimeExtension(message, cusTime);
            // The receipt request is added only when auto delivery was enabled in the constructor;
            // the receiving side answers it in the form send_delivery_receipt builds.
            if (mAutoDeliveryReceipt) {
                addDeliveryReceiptRequest(message);
            }
            if (isNormalMessage) {
                message.setTo(toId);

            } else {
                String roomString = Utils.getRoomIdWithDomainName(toId, mucDomain());
                message.setTo(roomString);

            }
            mConnection.sendPacket(message);
            // Logged only after sendPacket returned without throwing.
            Utils.addLogInStorage("Action: sentMessageToServer, Content: " + message.toXML());
            Utils.printLog(" Sent message from: " + message.toXML() + "  sent.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void send_delivery_receipt(String jid, String msgID, String receiptID) {
        try {
            String toUserID = jid;
            // append the domain when the id does not contain it
            if (!toUserID.contains(mucDomain())) {
                toUserID += "@" + mucDomain();
            }
            Message message = new Message();
            // receiptID is the id of this receipt stanza itself. msgID, placed on the received
            // element, is the id of the message being acknowledged.
            message.setPacketID(receiptID);
            message.setTo(toUserID);

            message.addExtension(new EmptyPacketExtension("received", "urn:xmpp:receipts").withAttribute("id", msgID));
            mConnection.sendPacket(message);
            Utils.addLogInStorage("Action: sentDeliveryReceiptToServer, Content: " + message.toXML());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This method for create group/room with roomName and user  want to create group.
     * @param roomName  String
     * @param isPrivate "true" makes the group private
     */
    public static boolean createMUC(String roomName, String isPrivate) {
        boolean success = false;
        try {
            // Fire-and-forget: the IQ is sent without waiting for a reply, so true only means
            // sendPacket did not throw. createGroupWithResponse is the variant that waits for the
            // server's answer.
            IQGroup iq = new IQGroup();
            IQGroup.GroupType groupType = IQGroup.GroupType.create;
            iq.setGroupType(groupType);
            // The namespace is the group type's string form, the same pattern the member
            // management IQs below use.
            iq.setNameSpace(groupType.toString());
            iq.setType(IQ.Type.SET);
            iq.setTo(roomJid(roomName));
            iq.setGroupName(roomName);
            // Only the exact string "true" sets the private flag; "TRUE" or "1" leave it unset.
            if ("true".equals(isPrivate)) {
                iq.setGroupPrivate(1);
            }
            mConnection.sendPacket(iq);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = e.getLocalizedMessage();
            Utils.printLog(" createMUC : exception: " + errorMessage);

            // Besides returning false, the failure is reported to Dart as GROUP_CREATION_FAILED
            // with the room name.
            Utils.broadcastErrorMessageToFlutter(mApplicationContext, ErrorState.GROUP_CREATION_FAILED, errorMessage, roomName);
        }
        return success;
    }

    public static void sendPresenceBackgroundOrForeground(boolean isBackground){
        // While not authenticated nothing is sent and the dedupe state is untouched, so the first
        // call after login still goes out.
        if (!isConnectionReady()) {
            Utils.printLog(" sendPresenceBackgroundOrForeground skipped — not authenticated");
            return;
        }
        String subtype = isBackground ? "background" : "foreground";
        long now = System.currentTimeMillis();

        // Example: foreground is sent at t=1000 ms. Another foreground at t=2500 is dropped
        // because 1500 < 2000, while background at t=2500 or foreground at t=3000 is sent.
        if (subtype.equals(sLastLifecyclePresenceSubtype)
                && now - sLastLifecyclePresenceAtMs < LIFECYCLE_PRESENCE_DEDUPE_MS) {
            Utils.printLog(" sendPresenceBackgroundOrForeground deduped subtype=" + subtype);
            return;
        }
        try {
            // Always type available; background or foreground travels only in the custom subtype.
            ReengPresence presence = new ReengPresence(Presence.Type.available);
            presence.setSubType(isBackground ? ReengPresence.SubType.background : ReengPresence.SubType.foreground);
            mConnection.sendPacket(presence);
            // Recorded only after sendPacket succeeded, so a failed send does not block a retry
            // within the window.
            sLastLifecyclePresenceSubtype = subtype;
            sLastLifecyclePresenceAtMs = now;
            Utils.printLog(" sendPresenceBackgroundOrForeground: " + subtype
                    + " xml=" + presence.toXML());
        } catch (Exception e) {
            Utils.printLog(" sendPresenceBackgroundOrForeground failed: " + e.getMessage());
        }
    }

    /**
     * fireAuthenticated calls this on each login, so the first lifecycle presence of a new session
     * is not dropped as a repeat of one from the previous session.
     */
    public static void resetLifecyclePresenceDedupe() {
        sLastLifecyclePresenceSubtype = null;
        sLastLifecyclePresenceAtMs = 0L;
    }

    /**
     * Presence lifecycle reset; no state is kept for it here.
     */
    public static void resetPresenceLifecycleState() {
    }

    /**
     * This method sends a presence with the given type and mode.
     * @param presence  presence type name
     * @param rawStatus presence mode name, may be empty
     */
    public static void updatePresence(String presence, String rawStatus){
        try{
            // Both names must match the Smack enum constants exactly, for example "available" with
            // mode "away". An unknown name throws IllegalArgumentException, which is caught, and
            // then nothing is sent.
            Presence.Type resPresence = Presence.Type.valueOf(presence);
            Presence presenceStatus = new Presence(resPresence);
            // A null or empty status sends the presence without a mode.
            if(rawStatus != null && !rawStatus.isEmpty()) {
                Presence.Mode mode = Presence.Mode.valueOf(rawStatus);
                presenceStatus.setMode(mode);
            }
            mConnection.sendPacket(presenceStatus);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * For adding the typing state to the current message for chat
     * @param jid
     * @param type
     */
    public static void updateChatState(String jid, String type){
        try {
          // The message has no body; only the chat state extension is sent, to the recipient form
          // Utils.getFullJid returns.
          Message message = new Message(Utils.getFullJid(jid));
           // The state name is lowercased and becomes the element name, so "COMPOSING" adds a
           // composing element in the chat-states namespace; the caller must pass a valid chat
           // state name.
           EmptyPacketExtension packetExtension = new EmptyPacketExtension(type.toLowerCase(), "http://jabber.org/protocol/chatstates");
            message.addExtension(packetExtension);
            Utils.printLog("Sending Typing status " + message.toXML());
            mConnection.sendPacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method, send message in xmpp to the user or group room.
     * @param messageBody String
     * @param toId        String
     * @param id          String
     * @param chatMessage boolean
     * @param senderTimeValue    String
     */
    public static void dispatchMessage(FlutterXmppConnection myConnection, String messageBody, String toId, String id, boolean chatMessage, String senderTimeValue ) {
        // Static entry point so the broadcast receiver can reach the instance method; it does no
        // connection check of its own.
        myConnection.sendMessage(messageBody,toId,id,chatMessage,senderTimeValue);
    }

    /**
     * This method.
     * @param messageBody String
     * @param toId        String
     * @param id          String
     * @param extension   String
     * @param chatMessage boolean
     * @param senderTimeValue    String
     */
    public static boolean sendCustomMessage(String messageBody, String toId, String id, String extension, boolean chatMessage, String senderTimeValue) {
        try {
            // Unlike sendMessage, this checks readiness first and reports the outcome as a
            // boolean.
            if (!isConnectionReady()) {
                Utils.printLog(" sendCustomMessage skipped — XMPP not connected.");
                return false;
            }
            Message message = new Message();
            message.setPacketID(id);
            message.setBody(messageBody);
            message.setType(chatMessage ? Message.Type.chat : Message.Type.groupchat);
            // Extensions are added in the order receipt request, time, custom, and appear in the
            // stanza XML in that order.
            if (mAutoDeliveryReceipt) {
                addDeliveryReceiptRequest(message);
            }
            addTimeExtension(message, senderTimeValue);
            addCustomExtension(message, extension);
            if (chatMessage) {
                message.setTo(toId);
            } else {
                String roomString = Utils.getRoomIdWithDomainName(toId, mucDomain());
                message.setTo(roomString);
            }
            mConnection.sendPacket(message);
            Utils.addLogInStorage("Action: sentCustomMessageToServer, Content: " + message.toXML());
            Utils.printLog(" Sent custom message from: " + message.toXML() + "  sent.");
            // True means only that the packet was handed to the connection, not that the server
            // accepted it.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sent group or chat invite to multiple members
     * @param eventType
     * @param toJid
     * @param members
     */
    public static void manageAddMembersInGroup(GroupRole eventType, String toJid, ArrayList<String> members) {
        try {
            IQGroup.GroupType groupType;
            // ADMIN maps to makeAdmin; every other role is sent as an invite for the listed
            // members.
            if(eventType == GroupRole.ADMIN){
                groupType  = IQGroup.GroupType.makeAdmin;
            } else {
                groupType  = IQGroup.GroupType.invite;
            }
            IQGroup iq = new IQGroup();

            iq.setGroupType(groupType);
            iq.setNameSpace(groupType.toString());
            iq.setType(IQ.Type.SET);
            // toJid is a room id; roomJid adds the MUC domain to it.
            String roomName = roomJid(toJid);
            iq.setTo(roomName);

            ArrayList<String> memberWithDomain = new ArrayList<>();
            // Each member gets "@" plus the domain unless its text already contains the domain, so
            // "bob" becomes "bob@domain" and a full jid passes unchanged. A null list throws
            // inside the try and is only printed.
            for (String member : members) {
                if (!member.contains(mucDomain())) {
                    memberWithDomain.add(member + "@" + mucDomain());
                } else {
                    memberWithDomain.add(member);
                }
            }
            iq.setMembers(memberWithDomain);
            // Fire-and-forget like createMUC. groupIqWithResponse sends the same kinds of IQ and
            // waits, but with bare member ids.
            mConnection.sendPacket(iq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For removing the user from group chat
     * @param eventType
     * @param toJid
     * @param memberJid
     */
    public static void manageRemoveFromGroup(GroupRole eventType, String toJid, ArrayList<String> memberJid) {
        try {
            // Always a kick, whatever eventType holds.
            IQGroup.GroupType groupType = IQGroup.GroupType.kick;
            IQGroup iq = new IQGroup();

            iq.setGroupType(groupType);
            iq.setNameSpace(groupType.toString());
            iq.setType(IQ.Type.SET);
            String roomName = roomJid(toJid);
            iq.setTo(roomName);
            ArrayList<String> members = new ArrayList<>();
            for (String member : memberJid) {
                // Same domain rule as manageAddMembersInGroup.
                if (!member.contains(mucDomain())) {
                    members.add(member + "@" + mucDomain());
                } else {
                    members.add(member);
                }
            }
            iq.setMembers(members);

            mConnection.sendPacket(iq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Domain used for room and member JIDs: the service name, or the host if it is empty.
     */
    private static String mucDomain() {
        if (mServiceName != null && !mServiceName.isEmpty()) {
            return mServiceName;
        }
        // mHost stays null until a constructor has run.
        return mHost;
    }

    private static String roomJid(String roomId) {
        // Room ids get the domain chosen by mucDomain() through Utils.getRoomIdWithDomainName.
        return Utils.getRoomIdWithDomainName(roomId, mucDomain());
    }

    /**
     * Reduces a jid to its local part: " bob@d/r " becomes "bob" and "bob/r" becomes "bob", while
     * null or blank gives "". The waiting group calls use it so the ids they send never carry a
     * domain or resource.
     */
    private static String bareGroupOrMemberId(String jidOrId) {
        if (jidOrId == null) {
            return "";
        }
        String id = jidOrId.trim();
        if (id.isEmpty()) {
            return "";
        }
        if (id.contains("@")) {
            id = id.split("@")[0];
        }
        if (id.contains("/")) {
            id = id.split("/")[0];
        }
        return id;
    }

    /**
     * A null list gives an empty list, and entries that reduce to "" are dropped, so [" ", "a@d"]
     * becomes ["a"].
     */
    private static ArrayList<String> bareMemberIds(ArrayList<String> members) {
        ArrayList<String> bare = new ArrayList<>();
        if (members == null) {
            return bare;
        }
        for (String member : members) {
            String id = bareGroupOrMemberId(member);
            if (!id.isEmpty()) {
                bare.add(id);
            }
        }
        return bare;
    }

    private static String groupNameFromIqXml(String xml) {
        // Reads the name attribute of the first self-closing room tag; the result is "" when there
        // is none or when the room tag has children.
        String roomTag = firstTagBlock(xml, "room");
        return attrFromTag(roomTag, "name");
    }

    /**
     * The jid attribute of the same room tag, "" when it is absent.
     */
    private static String groupJidFromIqXml(String xml) {
        String roomTag = firstTagBlock(xml, "room");
        String fromRoom = attrFromTag(roomTag, "jid");
        return fromRoom != null ? fromRoom : "";
    }

    private static String groupTagTextFromIqXml(String xml, String tagName) {
        if (xml == null || tagName == null || tagName.isEmpty()) {
            return "";
        }
        // Captures the text of the first tag pair whose content holds no '<', ignoring case;
        // "<gtype> 2 </gtype>" gives "2". A tag with child elements or a self-closing tag gives
        // "". Pattern.quote makes regex characters in the tag name literal.
        String regex = "<" + Pattern.quote(tagName)
                + ">([^<]*)</" + Pattern.quote(tagName) + ">";
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(xml);
        if (matcher.find() && matcher.group(1) != null) {
            return matcher.group(1).trim();
        }
        return "";
    }

    /**
     * Empty or non-numeric text, such as "2a", yields defaultValue instead of an exception.
     */
    private static int groupIntFromIqXml(String xml, String tagName, int defaultValue) {
        String value = groupTagTextFromIqXml(xml, tagName);
        if (value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Attribute of the first self-closing tag with that name, or "" when the tag or attribute is
     * missing.
     */
    private static String groupAttrFromIqXml(String xml, String tagName, String attr) {
        String tag = firstTagBlock(xml, tagName);
        return attrFromTag(tag, attr);
    }

    private static String firstTagBlock(String xml, String tagName) {
        if (xml == null || tagName == null || tagName.isEmpty()) {
            return "";
        }
        // Only self-closing tags match. The \b keeps "room" from matching a tag such as
        // "roomlist", and [^>]* keeps the match inside a single tag.
        String regex = "<" + Pattern.quote(tagName) + "\\b[^>]*/>";
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(xml);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    private static String attrFromTag(String tag, String attr) {
        if (tag == null || attr == null || attr.isEmpty()) {
            return "";
        }
        // The \b before the name keeps "avatar" from matching inside "lavatar". Values may use
        // either quote but cannot contain one, and are trimmed. Example: role="admin" in a member
        // tag gives "admin", and a missing attribute gives "".
        String regex = "\\b" + Pattern.quote(attr) + "=[\"']([^\"']*)[\"']";
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(tag);
        if (matcher.find() && matcher.group(1) != null) {
            return matcher.group(1).trim();
        }
        return "";
    }

    private static List<Map<String, Object>> membersFromIqXml(String xml) {
        List<Map<String, Object>> members = new ArrayList<>();
        if (xml == null || xml.trim().isEmpty()) {
            return members;
        }
        // Every self-closing member tag becomes one map; tags without a jid attribute are skipped,
        // so the list may be shorter than the tag count.
        Matcher matcher = Pattern.compile("<member\\b[^>]*/>", Pattern.CASE_INSENSITIVE).matcher(xml);
        while (matcher.find()) {
            String tag = matcher.group();
            String jid = attrFromTag(tag, "jid");
            if (jid.isEmpty()) {
                continue;
            }
            Map<String, Object> member = new HashMap<>();
            member.put("jid", jid);
            String role = attrFromTag(tag, "role");
            // A missing role is reported as "member".
            member.put("role", role.isEmpty() ? "member" : role);
            member.put("name", attrFromTag(tag, "name"));
            // lavatar takes precedence; avatar is read only when lavatar is missing or empty.
            String avatar = attrFromTag(tag, "lavatar");
            if (avatar.isEmpty()) {
                avatar = attrFromTag(tag, "avatar");
            }
            member.put("avatar", avatar);
            String codeRaw = attrFromTag(tag, "code");
            // The code defaults to 200 when the attribute is absent or not a number, for example
            // code="x".
            int code = 200;
            try {
                if (!codeRaw.isEmpty()) {
                    code = Integer.parseInt(codeRaw);
                }
            } catch (NumberFormatException ignored) {
            }
            member.put("code", code);
            // is_admin is true for role owner or admin in any letter case; any other role,
            // including a missing one, gives false.
            String roleLower = role.trim().toLowerCase();
            member.put("is_admin", "owner".equals(roleLower) || "admin".equals(roleLower));
            members.add(member);
        }
        return members;
    }

    private static Map<String, Object> groupInfoMapFromIQGroup(IQGroup iq, String groupId) {
        // Builds, from a typed IQGroup reply, the same map shape as the plain-XML path: code 200,
        // ids, name, class, dh_vtt, avatar, privacy and members.
        Map<String, Object> result = new HashMap<>();
        result.put("code", 200);
        result.put("group_id", groupId);
        result.put("group_name", iq.getGroupName() != null ? iq.getGroupName() : "");
        // group_jid falls back to groupId when the reply carries none; is_private is true only
        // when the private value is 1.
        result.put("group_jid", iq.getGroupJid() != null ? iq.getGroupJid() : groupId);
        result.put("group_class", iq.getGroupClass());
        result.put("dh_vtt", iq.getDhVtt());
        result.put("group_avatar", iq.getGroupAvatar() != null ? iq.getGroupAvatar() : "");
        result.put("is_private", iq.getGroupPrivate() == 1);
        List<Map<String, Object>> members = new ArrayList<>();
        ArrayList<Member> memberObjects = iq.getMemberObjects();
        if (memberObjects != null) {
            for (Member member : memberObjects) {
                Map<String, Object> m = new HashMap<>();
                m.put("jid", member.getJid() != null ? member.getJid() : "");
                // A missing role becomes "member", and is_admin comes from isOwner alone.
                m.put("role", member.getRole() != null ? member.getRole().toString() : "member");
                m.put("name", member.getNickName() != null ? member.getNickName() : "");
                m.put("avatar", member.getAvatar() != null ? member.getAvatar() : "");
                m.put("code", member.getCode());
                m.put("is_admin", member.isOwner());
                members.add(m);
            }
        }
        result.put("members", members);
        return result;
    }

    /**
     * Used when a success reply lists no members: each requested id is echoed back as a plain
     * member with code 200, so the caller still sees the members it asked for.
     */
    private static List<Map<String, Object>> fallbackMembersFromRequest(ArrayList<String> members) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (members == null) {
            return out;
        }
        for (String raw : members) {
            if (raw == null) {
                continue;
            }
            String jid = bareGroupOrMemberId(raw);
            if (jid.isEmpty()) {
                continue;
            }
            Map<String, Object> m = new HashMap<>();
            m.put("jid", jid);
            m.put("role", "member");
            m.put("name", "");
            m.put("avatar", "");
            m.put("code", 200);
            m.put("is_admin", false);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> groupInfoMapFromPlainIqResult(
            String xml,
            String groupId,
            String fallbackGroupName,
            ArrayList<String> requestedMembers) {
        String groupName = groupNameFromIqXml(xml);
        // The name from the room tag takes precedence; otherwise the trimmed name the caller sent
        // is used.
        if (groupName.isEmpty() && fallbackGroupName != null) {
            groupName = fallbackGroupName.trim();
        }
        String groupJid = groupJidFromIqXml(xml);
        // The id is the room tag's jid reduced to its local part, so jid "g1@d" gives "g1".
        // Without a room jid it is the trimmed groupId.
        String resolvedId = !groupJid.isEmpty()
                ? bareGroupOrMemberId(groupJid)
                : (groupId != null ? groupId.trim() : "");
        // Covers a room jid that reduces to "", such as "@d", by falling back to groupId.
        if (resolvedId.isEmpty()) {
            resolvedId = groupId != null ? groupId.trim() : "";
        }
        List<Map<String, Object>> members = membersFromIqXml(xml);
        // An empty member list in the reply is replaced by the requested ids, so a create or
        // invite reply without members still returns them.
        if (members.isEmpty()) {
            members = fallbackMembersFromRequest(requestedMembers);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("code", 200);
        result.put("group_id", resolvedId);
        result.put("group_jid", resolvedId.contains("@") ? resolvedId : resolvedId + "@muc.chat.example");
        result.put("group_name", groupName);
        // gtype and dhvtt are read as ints and default to 0; the avatar is the text of the
        // avatar_created tag.
        result.put("group_class", groupIntFromIqXml(xml, "gtype", 0));
        result.put("dh_vtt", groupIntFromIqXml(xml, "dhvtt", 0));
        result.put("group_avatar", groupTagTextFromIqXml(xml, "avatar_created"));
        // is_private is true only for a keep_private tag whose value attribute is exactly "1".
        String keepPrivate = groupAttrFromIqXml(xml, "keep_private", "value");
        result.put("is_private", "1".equals(keepPrivate));
        result.put("members", members);
        return result;
    }

    private static Map<String, Object> resolveGroupIqReply(
            Packet reply,
            String groupId,
            String fallbackGroupName,
            ArrayList<String> requestedMembers) {
        // Converts any group reply into the result map. The checks run in this order: null reply
        // (collector timed out) gives 408; an IQ of type error gives 500 with its XML; a typed
        // IQGroup goes to groupInfoMapFromIQGroup; any other packet whose XML says type="result"
        // is read from the XML text; anything else gives 500. Because the error check runs first,
        // an IQGroup of type error still yields 500.
        Map<String, Object> result = new HashMap<>();
        if (reply == null) {
            result.put("code", 408);
            result.put("description", "timeout");
            result.put("members", new ArrayList<Map<String, Object>>());
            return result;
        }
        if (reply instanceof IQ) {
            IQ iq = (IQ) reply;
            if (iq.getType() == IQ.Type.ERROR) {
                result.put("code", 500);
                result.put("description", reply.toXML());
                result.put("members", new ArrayList<Map<String, Object>>());
                return result;
            }
        }
        if (reply instanceof IQGroup) {
            IQGroup iqGroup = (IQGroup) reply;
            String gid = iqGroup.getGroupJid();
            // A missing jid on the reply keeps the requested groupId; a present one is reduced to
            // its local part.
            if (gid == null || gid.trim().isEmpty()) {
                gid = groupId;
            } else {
                gid = bareGroupOrMemberId(gid);
            }
            return groupInfoMapFromIQGroup(iqGroup, gid != null && !gid.isEmpty() ? gid : groupId);
        }
        String xml = reply.toXML();
        String xmlLower = xml != null ? xml.toLowerCase() : "";
        // A plain text test on the whole XML for either quote style.
        if (xmlLower.contains("type=\"result\"") || xmlLower.contains("type='result'")) {
            return groupInfoMapFromPlainIqResult(xml, groupId, fallbackGroupName, requestedMembers);
        }
        result.put("code", 500);
        result.put("description", xml != null ? xml : "unexpected_response");
        result.put("members", new ArrayList<Map<String, Object>>());
        return result;
    }

    /**
     * create roaster entry means contact request
     *
     * @param jid String
     */
    public static void createRosterEntry(String jid) {
        try {
            // There is no roster before the first successful login, so the call does nothing.
            if (rosterConnection == null)
                return;
            // Smack's createEntry with null name and groups adds the roster item and sends a
            // subscription request; any exception is only printed.
            String user = Utils.getJidWithDomainName(jid, mucDomain());
            rosterConnection.createEntry(user, null, null);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * For getting roster list
     */
    public static List<String> getMyRosters() {
        // The list is empty before login or on error. Each item is RosterEntry.toString(), not a
        // bare jid.
        List<String> rosters = new ArrayList<>();
        try {
            if (rosterConnection != null) {
                Collection<RosterEntry> entries = rosterConnection.getEntries();
                for (RosterEntry entry : entries) {
                    rosters.add(entry.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rosters;
    }

    /**
     * joining specific group or room
     * @param roomName String
     */
    public static boolean joinGroupWithResponse(String roomName) {
        try {
            // Input may be "room,extra"; only the part before the first comma is used as the room
            // id.
            String[] data = roomName.contains(",") ? roomName.split(",") : new String[]{roomName};
            Presence presence = new Presence(Presence.Type.available);
            // The presence goes to room@domain/nickname and carries the MUC join extension, the
            // XMPP way of joining a multi-user room. The return value means only that it was sent.
            presence.setTo(roomJid(data[0]) + "/" + mUsername);
            presence.addExtension(new MUCInitialPresence());
            mConnection.sendPacket(presence);
            return true;
        } catch (Exception e) {
            String errorMessage = e.getLocalizedMessage();
            Utils.printLog(" joinGroup : exception: " + errorMessage);
            // The error broadcast carries the whole input, comma part included.
            Utils.broadcastErrorMessageToFlutter(mApplicationContext, ErrorState.GROUP_JOINED_FAILED, errorMessage, roomName);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Join multiple groups at once
     * @param rooms ArrayList
     */
    public static String joinAllGroups(ArrayList<String> rooms) {
        // Joins one room after another and returns "SUCCESS" whatever each join returned, so
        // failures show only through the error broadcasts.
        for (String room : rooms) {
            joinGroupWithResponse(room);
        }
        return "SUCCESS";
    }

    public static Map<String, Object> getInfoGroup(String gid) {
        // Fetches group configuration with a blocking GET. Results: 400 for a blank id, 503 when
        // not authenticated, 408 on timeout, 500 on an error reply or exception, otherwise the
        // reply map.
        Map<String, Object> errorResult = new HashMap<>();
        if (gid == null || gid.trim().isEmpty()) {
            errorResult.put("code", 400);
            errorResult.put("description", "group_id required");
            return errorResult;
        }
        // The request carries only the local part of the id.
        String groupId = bareGroupOrMemberId(gid.trim());
        PacketCollector collector = null;
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                errorResult.put("code", 503);
                errorResult.put("description", "not_authenticated");
                return errorResult;
            }
            IQGroup request = new org.jivesoftware.smack.packet.IQGroup(
                    org.jivesoftware.smack.packet.IQGroup.GroupType.config,
                    IQ.Type.GET,
                    groupId);
            // The collector exists before sendPacket, so a fast reply cannot arrive before
            // anything is listening for its id.
            PacketIDFilter filter = new PacketIDFilter(request.getPacketID());
            collector = mConnection.createPacketCollector(filter);
            mConnection.sendPacket(request);
            // Blocks the calling thread for up to Smack's packet reply timeout; null means no
            // reply came.
            Packet reply = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
            return resolveGroupIqReply(reply, groupId, null, null);
        } catch (Exception e) {
            errorResult.put("code", 500);
            errorResult.put("description", e.getMessage() != null ? e.getMessage() : "error");
            return errorResult;
        } finally {
            if (collector != null) {
                // Cancelling removes the collector from the connection; without it every call
                // would leave one registered.
                collector.cancel();
            }
        }
    }

    public static Map<String, Object> groupIqWithResponse(
            String action,
            String gid,
            ArrayList<String> members,
            String groupName,
            String role,
            Integer isPrivate) {
        // Sends one group management IQ chosen by action and waits through sendRawIqAndWait.
        // Results use the same code map: 400 for a missing id, action or member or an unsupported
        // action, 503 when not authenticated, 408 when no reply came, 500 for errors.
        Map<String, Object> result = new HashMap<>();
        final String groupId = bareGroupOrMemberId(gid);
        if (groupId.isEmpty()) {
            result.put("code", 400);
            result.put("description", "group_id required");
            result.put("members", new ArrayList<Map<String, Object>>());
            return result;
        }
        // The action is trimmed and compared in lower case, so "makeAdmin" and " Kick " both
        // match.
        String actionLower = action != null ? action.trim().toLowerCase() : "";
        if (actionLower.isEmpty()) {
            result.put("code", 400);
            result.put("description", "group_action required");
            result.put("members", new ArrayList<Map<String, Object>>());
            return result;
        }
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                result.put("code", 503);
                result.put("description", "not_authenticated");
                result.put("members", new ArrayList<Map<String, Object>>());
                return result;
            }
            IQGroup request;
            switch (actionLower) {
                case "invite":
                    request = new IQGroup(IQGroup.GroupType.invite, IQ.Type.SET, groupId);
                    // Member ids are reduced to local parts; an empty list is still sent.
                    request.setMembers(bareMemberIds(members));
                    break;
                case "kick":
                    request = new IQGroup(IQGroup.GroupType.kick, IQ.Type.SET, groupId);
                    request.setMembers(bareMemberIds(members));
                    break;
                case "leave":
                    request = new IQGroup(IQGroup.GroupType.leave, IQ.Type.SET, groupId);
                    break;
                case "rename":
                    request = new IQGroup(IQGroup.GroupType.rename, IQ.Type.SET, groupId);
                    request.setGroupName(groupName != null ? groupName.trim() : "");
                    break;
                case "groupprivate":
                    request = new IQGroup(IQGroup.GroupType.groupPrivate, IQ.Type.SET, groupId);
                    // Only exactly 1 makes the group private; null or any other value sends 0.
                    request.setGroupPrivate(isPrivate != null && isPrivate == 1 ? 1 : 0);
                    break;
                case "makeadmin":
                    request = new IQGroup(IQGroup.GroupType.makeAdmin, IQ.Type.SET, groupId);
                    ArrayList<Member> adminMembers = new ArrayList<>();
                    ArrayList<String> admins = bareMemberIds(members);
                    // Only the first listed member is promoted. Role "owner" in any case gives
                    // owner, and anything else, null included, gives member.
                    if (!admins.isEmpty()) {
                        Member admin = new Member();
                        admin.setJid(admins.get(0));
                        String r = role != null ? role.trim().toLowerCase() : "member";
                        admin.setRole("owner".equals(r) ? Member.Role.owner : Member.Role.member);
                        adminMembers.add(admin);
                    } else {
                        result.put("code", 400);
                        result.put("description", "member required");
                        result.put("members", new ArrayList<Map<String, Object>>());
                        return result;
                    }
                    request.setMemberObjects(adminMembers);
                    break;
                default:
                    result.put("code", 400);
                    result.put("description", "unsupported_action");
                    result.put("members", new ArrayList<Map<String, Object>>());
                    return result;
            }
            // An explicit id such as "grp_kick_<millis>" is set so the reply can be matched by it.
            String requestId = "grp_" + actionLower + "_" + System.currentTimeMillis();
            request.setPacketID(requestId);
            String requestXml = request.toXML();
            // invite and kick wait 30 s; the other actions wait 15 s.
            long timeoutMs = "invite".equals(actionLower) || "kick".equals(actionLower) ? 30000L : 15000L;
            Utils.printLog(" groupIqWithResponse sent action=" + actionLower + " id=" + requestId + " xml=" + requestXml);
            // The request goes out as XML text. sendRawIqAndWait parses it back into a generic IQ
            // whose child XML is kept verbatim, and returns the reply as XML or null.
            String rawReply = sendRawIqAndWait(requestXml, requestId, timeoutMs);
            if (rawReply == null || rawReply.trim().isEmpty()) {
                result.put("code", 408);
                result.put("description", "timeout");
                result.put("members", new ArrayList<Map<String, Object>>());
                return result;
            }
            try {
                // A reply with child content parses into a generic IQ rather than an IQGroup, so
                // resolveGroupIqReply reads it through the XML text path. The requested members
                // serve as the fallback list.
                Packet reply = parseStanzaXml(rawReply.trim());
                return resolveGroupIqReply(reply, groupId, groupName, bareMemberIds(members));
            } catch (Exception parseErr) {
                // If the reply text cannot be parsed, a type="result" string still counts as
                // success and is read as plain XML.
                String rawLower = rawReply.toLowerCase();
                if (rawLower.contains("type=\"result\"") || rawLower.contains("type='result'")) {
                    return groupInfoMapFromPlainIqResult(rawReply, groupId, groupName, bareMemberIds(members));
                }
                result.put("code", 500);
                result.put("description", rawReply);
                result.put("members", new ArrayList<Map<String, Object>>());
                return result;
            }
        } catch (Exception e) {
            result.put("code", 500);
            result.put("description", e.getMessage() != null ? e.getMessage() : "error");
            result.put("members", new ArrayList<Map<String, Object>>());
            return result;
        }
    }

    public static Map<String, Object> createGroupWithResponse(String groupName, ArrayList<String> members) {
        // Creates a group and waits for the reply. Unlike groupIqWithResponse, it sends the typed
        // IQ directly and waits on that IQ's own id for Smack's default reply timeout.
        Map<String, Object> result = new HashMap<>();
        if (groupName == null || groupName.trim().isEmpty()) {
            result.put("code", 400);
            result.put("description", "group_name required");
            result.put("members", new ArrayList<Map<String, Object>>());
            return result;
        }
        PacketCollector collector = null;
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                result.put("code", 503);
                result.put("description", "not_authenticated");
                result.put("members", new ArrayList<Map<String, Object>>());
                return result;
            }
            IQGroup iq = new IQGroup(IQGroup.GroupType.create, IQ.Type.SET, "create");
            iq.setGroupName(groupName.trim());
            // Same reduction as bareMemberIds: nulls and blanks are skipped and "a@d/r" becomes
            // "a".
            ArrayList<String> memberIds = new ArrayList<>();
            if (members != null) {
                for (String m : members) {
                    if (m == null) {
                        continue;
                    }
                    String mid = m.trim();
                    if (mid.isEmpty()) {
                        continue;
                    }
                    if (mid.contains("@")) {
                        mid = mid.split("@")[0];
                    }
                    if (mid.contains("/")) {
                        mid = mid.split("/")[0];
                    }
                    memberIds.add(mid);
                }
            }
            iq.setMembers(memberIds);

            String requestId = iq.getPacketID();
            PacketIDFilter filter = new PacketIDFilter(requestId);
            collector = mConnection.createPacketCollector(filter);
            mConnection.sendPacket(iq);
            Utils.printLog(" createGroupWithResponse sent id=" + requestId + " xml=" + iq.toXML());

            Packet reply = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
            // No group id exists yet, so "" is passed and the id comes from the reply's jid; the
            // trimmed name and the member ids serve as fallbacks.
            return resolveGroupIqReply(reply, "", groupName.trim(), memberIds);
        } catch (Exception e) {
            result.put("code", 500);
            result.put("description", e.getMessage() != null ? e.getMessage() : "error");
            result.put("members", new ArrayList<Map<String, Object>>());
            return result;
        } finally {
            if (collector != null) {
                collector.cancel();
            }
        }
    }

    public static boolean sendRawStanza(String rawStanza) {
        // Sends a stanza built by the caller after parsing it into a Smack packet. It returns
        // false when not authenticated, when the text is empty, when no message, iq or presence
        // element is found, or on any exception; each case is logged through Utils.logXmppChat.
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                Utils.logXmppChat("SEND", "FAIL not authenticated", rawStanza);
                return false;
            }
            if (rawStanza == null || rawStanza.trim().isEmpty()) {
                Utils.logXmppChat("SEND", "FAIL empty stanza", "");
                return false;
            }
            Packet pkt = parseStanzaXml(rawStanza.trim());
            if (pkt == null) {
                Utils.logXmppChat("SEND", "FAIL parse error", rawStanza);
                return false;
            }
            mConnection.sendPacket(pkt);
            Utils.logXmppChat("SEND", "OK packet=" + pkt.getClass().getSimpleName(), rawStanza);
            return true;
        } catch (Exception e) {
            Utils.logXmppChat("SEND", "FAIL " + e.getMessage(), rawStanza);
            Utils.printLog(" sendRawStanza error: " + e.getMessage());
            return false;
        }
    }

    private static Packet parseStanzaXml(String rawStanza) throws Exception {
        // Walks to the first start tag named message, iq or presence and parses from there. Start
        // tags with other names are stepped over, and null is returned if none appears. Namespace
        // processing is switched on before input is set, as Smack's parsers expect.
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(rawStanza));
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("message".equals(name)) {
                    return PacketParserUtils.parseMessage(parser);
                }
                if ("iq".equals(name)) {
                    // An iq goes through parseRawIq first, so its child XML is sent exactly as
                    // written, even for namespaces Smack has no provider for. Only an iq without a
                    // closing tag after the first '>', such as a self-closing one, falls back to
                    // Smack's parseIQ.
                    String iqId = extractXmlAttribute(rawStanza, "id");
                    IQ rawIq = parseRawIq(rawStanza, iqId);
                    if (rawIq != null) {
                        return rawIq;
                    }
                    return PacketParserUtils.parseIQ(parser, mConnection);
                }
                if ("presence".equals(name)) {
                    return PacketParserUtils.parsePresence(parser);
                }
            }
            eventType = parser.next();
        }
        return null;
    }

    private static IQ parseRawIq(String rawStanza, String iqId) {
        // Builds an IQ whose child XML is copied text; id, to, from and type come from
        // extractXmlAttribute on the raw text.
        String iqChild = extractIqChildXml(rawStanza);
        if (iqChild == null) {
            return null;
        }
        // Smack's IQ.toXML writes the iq element with the attributes set below and places
        // getChildElementXML inside it.
        IQ iq = new IQ() {
            @Override
            public String getChildElementXML() {
                return iqChild;
            }
        };
        // A non-empty iqId from the caller wins; otherwise the id attribute of the raw text is
        // used, and with neither the IQ keeps its generated id.
        if (iqId != null && !iqId.isEmpty()) {
            iq.setPacketID(iqId);
        } else {
            String inId = extractXmlAttribute(rawStanza, "id");
            if (inId != null && !inId.isEmpty()) {
                iq.setPacketID(inId);
            }
        }
        // Without a to attribute, the IQ goes to the connection's service name reduced to a bare
        // domain.
        String toJid = extractXmlAttribute(rawStanza, "to");
        if (toJid != null && !toJid.isEmpty()) {
            iq.setTo(toJid);
        } else {
            Connection raw = mConnection;
            if (raw != null) {
                String serviceName = raw.getServiceName();
                if (serviceName != null && !serviceName.isEmpty()) {
                    iq.setTo(normalizeDomainForConfigIq(serviceName));
                }
            }
        }
        String fromJid = extractXmlAttribute(rawStanza, "from");
        if (fromJid != null && !fromJid.isEmpty()) {
            iq.setFrom(fromJid);
        }
        String type = extractXmlAttribute(rawStanza, "type");
        if (type != null && !type.isEmpty()) {
            // An unrecognised type name leaves the IQ at its default type.
            IQ.Type iqType = IQ.Type.fromString(type);
            if (iqType != null) {
                iq.setType(iqType);
            }
        }
        return iq;
    }

    private static String extractIqChildXml(String rawStanza) {
        // Returns everything between the first '>' and the last "</iq>", so "<iq id='a'
        // type='get'><query/></iq>" gives "<query/>". The first '>' is taken to close the opening
        // iq tag, and the result is null when no closing tag follows it.
        int iqStart = rawStanza.indexOf('>');
        int iqEnd = rawStanza.lastIndexOf("</iq>");
        if (iqStart < 0 || iqEnd <= iqStart) {
            return null;
        }
        return rawStanza.substring(iqStart + 1, iqEnd);
    }

    private static String normalizeDomainForConfigIq(String serviceName) {
        // Reduces a jid-like value to its domain: "u@host/res" drops "/res" and then keeps what
        // follows '@', giving "host". A '/' at the start, or an '@' at the start or end, is left
        // in place; null or blank gives "".
        if (serviceName == null) {
            return "";
        }
        String domain = serviceName.trim();
        if (domain.isEmpty()) {
            return "";
        }
        int slashIdx = domain.indexOf('/');
        if (slashIdx > 0) {
            domain = domain.substring(0, slashIdx);
        }
        int atIdx = domain.indexOf('@');
        if (atIdx > 0 && atIdx < domain.length() - 1) {
            domain = domain.substring(atIdx + 1).trim();
        }
        return domain;
    }

    private static String extractXmlAttribute(String rawXml, String attr) {
        // Finds the first attr="..." anywhere in the text, child elements included. It tries
        // attr='...' only when no double-quoted form exists, and returns the text up to the
        // matching quote. The result is null when the attribute is absent or its quote is not
        // closed.
        if (rawXml == null || attr == null) {
            return null;
        }
        String keyDq = attr + "=\"";
        int idx = rawXml.indexOf(keyDq);
        String quote = "\"";
        if (idx < 0) {
            keyDq = attr + "='";
            idx = rawXml.indexOf(keyDq);
            quote = "'";
            if (idx < 0) {
                return null;
            }
        }
        int start = idx + keyDq.length();
        int end = rawXml.indexOf(quote, start);
        if (end < 0) {
            return null;
        }
        return rawXml.substring(start, end);
    }

    /**
     * Send IQ and wait result/error by matching packet ID.
     */
    public static String sendRawIqAndWait(String rawIqXml, String iqId, long timeoutMs) {
        // Returns the reply XML, or null for each failure: not authenticated, empty input, an iq
        // that cannot be wrapped, a missing id, a timeout or an exception.
        PacketCollector collector = null;
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                return null;
            }
            if (rawIqXml == null || rawIqXml.trim().isEmpty()) {
                return null;
            }

            IQ iq = parseRawIq(rawIqXml, iqId);
            if (iq == null) {
                return null;
            }
            String packetId = iq.getPacketID();
            // The id is the only key for matching the reply, so an IQ without one is not sent.
            if (packetId == null || packetId.isEmpty()) {
                return null;
            }

            // Only result or error IQs with that id are collected, so other stanzas carrying the
            // same id do not end the wait.
            PacketFilter filter = new AndFilter(
                    new PacketTypeFilter(IQ.class),
                    new OrFilter(
                            new IQTypeFilter(IQ.Type.RESULT),
                            new IQTypeFilter(IQ.Type.ERROR)
                    ),
                    new PacketIDFilter(packetId)
            );
            // Registered before sending so an early reply is not missed.
            collector = mConnection.createPacketCollector(filter);
            mConnection.sendPacket(iq);
            // Waits up to timeoutMs milliseconds; null means the server did not answer in time.
            Packet reply = collector.nextResult((int) timeoutMs);
            if (reply == null) {
                return null;
            }
            return reply.toXML();
        } catch (Exception e) {
            Utils.printLog(" sendRawIqAndWait error: " + e.getMessage());
            return null;
        } finally {
            if (collector != null) {
                collector.cancel();
            }
        }
    }

    public static void sendCallInProgressIq(String serviceName, String callId, String iqId) {
        // Fire-and-forget. It returns silently when not authenticated or when serviceName reduces
        // to an empty domain; serviceName may be given as a full jid.
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                return;
            }
            String domain = normalizeDomainForConfigIq(serviceName);
            if (domain.isEmpty()) {
                return;
            }
            Packet request = new CallInProgressIq(callId);
            request.setPacketID(iqId);
            request.setTo(domain);
            mConnection.sendPacket(request);
        } catch (Exception e) {
            Utils.printLog(" sendCallInProgressIq error: " + e.getMessage());
        }
    }

    /**
     * Send call-config IQ and wait config reply by packet ID.
     */
    public static String sendCallConfigIqAndWait(String serviceName, String typeTag, String callId,
                                                 String callerName, String callerAvatar, String mediaStatus,
                                                 String iqId, long timeoutMs) {
        // Uses the same wait pattern as sendRawIqAndWait, but builds the request from call fields
        // and needs a non-empty iqId from the caller, because that id is the filter key. It
        // returns the reply XML or null.
        PacketCollector collector = null;
        try {
            if (mConnection == null || !mConnection.isAuthenticated()) {
                return null;
            }
            String domain = normalizeDomainForConfigIq(serviceName);
            if (domain.isEmpty() || iqId == null || iqId.isEmpty()) {
                return null;
            }

            Packet request = new CallConfigRequestIq(typeTag, callId, callerName, callerAvatar, mediaStatus);
            request.setPacketID(iqId);
            request.setTo(domain);

            PacketFilter filter = new AndFilter(
                    new PacketTypeFilter(IQ.class),
                    new OrFilter(new IQTypeFilter(IQ.Type.RESULT), new IQTypeFilter(IQ.Type.ERROR)),
                    new PacketIDFilter(iqId)
            );
            collector = mConnection.createPacketCollector(filter);
            mConnection.sendPacket(request);
            Packet reply = collector.nextResult((int) timeoutMs);
            if (reply == null) {
                return null;
            }
            return reply.toXML();
        } catch (Exception e) {
            Utils.printLog(" sendCallConfigIqAndWait error: " + e.getMessage());
            return null;
        } finally {
            if (collector != null) {
                collector.cancel();
            }
        }
    }

    /**
     * Sets the ping interval.
     */
    private void setupPingManager() {
        // Native ping is handled by XmppNativePing alarms.
        SmackConfiguration.setKeepAliveInterval(60 * 1000);
    }

    /**
     * For handling uiThread receiver.
     */
    private void setupUiThreadBroadCastMessageReceiver() {
        // Turns the two send actions into dispatchMessage calls. The extras b_body, b_to,
        // b_body_params and b_sender_time carry body, recipient, message id and sender time. The
        // sendmessage action means a direct chat and sendGroupMessage a room message; any other
        // action does nothing here.
        uiThreadMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Utils.printLog(" action: " + action);
                if (action.equals("org.veldazo.xmpp.flutter_xmpp.sendmessage")
                        || action.equals("org.veldazo.xmpp.flutter_xmpp.sendGroupMessage")) {
                    String body = intent.getStringExtra("b_body");
                    String toJid = intent.getStringExtra("b_to");
                    String messageId = intent.getStringExtra("b_body_params");
                    String senderTimeValue = intent.getStringExtra("b_sender_time");
                    boolean isChat = action.equals("org.veldazo.xmpp.flutter_xmpp.sendmessage");
                    dispatchMessage(FlutterXmppConnection.this, body,toJid,messageId, isChat, senderTimeValue);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("org.veldazo.xmpp.flutter_xmpp.sendmessage");
        filter.addAction("org.veldazo.xmpp.flutter_xmpp.readmessage");
        filter.addAction("org.veldazo.xmpp.flutter_xmpp.sendGroupMessage");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        mApplicationContext.registerReceiver(uiThreadMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Requires authentication, not only an open socket; the lifecycle presence, custom message and
     * ping paths gate on it.
     */
    public static boolean isConnectionReady() {
        return mConnection != null && mConnection.isAuthenticated();
    }

    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    public static XMPPConnection getConnection() {
        return mConnection;
    }

    public static String getSessionToken() {
        return mSessionToken;
    }

    /**
     * Connects and logs in to the XMPP server.
     */
    public void connect() throws XMPPException {
        // Held for the whole connect, so disconnect() and the ping teardown wait until mConnection
        // and mConnectionConfig are fully set or cleared.
        synchronized (CONNECTION_LOCK) {
        FlutterXmppPlugin.clearLastConnectionError();
        // State goes CONNECTING here, CONNECTED in fireConnected and AUTHENTICATED in
        // fireAuthenticated, or FAILED on failure.
        FlutterXmppConnectionService.sConnectionState = ConnectionState.CONNECTING;
        // A port of 0 falls back to the standard XMPP client port 5222.
        int port = Constants.PORT_NUMBER != 0 ? Constants.PORT_NUMBER : 5222;

        ConnectionConfiguration connectionConfiguration = LordenixKakoakSmackHelper.buildConnectionConfiguration(
                mHost, port, mServiceName, mResource, mRequireSSLConnection);
        // Copied from the static flag, so a false set after a conflict carries over into later
        // connects.
        connectionConfiguration.setReconnectionAllowed(mAutomaticReconnection);
        mConnectionConfig = connectionConfiguration;

        Utils.printLog(" connect mServiceName: " + mServiceName + " mHost: " + mHost
                + " mPort: " + port + " mUsername: " + mUsername + " mResource:" + mResource);

        ReengXMPPConnection connection = null;
        try {
            connection = new ReengXMPPConnection(connectionConfiguration, mApplicationContext);
            // Published before connect(), so the listener callbacks and the static methods see the
            // new connection during login.
            mConnection = connection;
            connection.addConnectionListener(this);

            connection.connect();
            fireConnected();

            // Listeners are attached before login.
            setupIncomingPacketListeners(connection);

            // Performs login with the stored credentials and returns success, message, token,
            // domainMsg and publicKey.
            LordenixKakoakSmackHelper.AuthResult auth = LordenixKakoakSmackHelper.connectAndLogin(
                    connection,
                    mUsername,
                    mPassword,
                    mResource,
                    mMechanism,
                    mRevision,
                    mCountryCode,
                    mIsDev);

            if (!auth.success) {
                FlutterXmppConnectionService.sConnectionState = ConnectionState.FAILED;
                String authMsg = auth.message != null ? auth.message : "auth_failed";
                // A 409 conflict, matched on the exact text formatSessionRevokedCode produces or
                // on any message containing 409, turns automatic reconnection off for this
                // configuration and for later connects.
                if ("conflict (409)".equals(authMsg) || authMsg.contains("409")) {
                    mAutomaticReconnection = false;
                    connectionConfiguration.setReconnectionAllowed(false);
                }
                Utils.broadcastConnectionMessageToFlutter(mApplicationContext, ConnectionState.FAILED, authMsg);
                if (LordenixXmppAuthPending.isAwaitingLoginByCodeResult()) {
                    LordenixXmppAuthPending.completeFailure(authMsg);
                }
                // Thrown inside the try, so the catch below closes the connection and clears the
                // statics before rethrowing.
                throw new XMPPException(authMsg);
            }

            // After success the token replaces the password and the mechanism becomes "token", so
            // a later connect() on this instance logs in with the token.
            mSessionToken = auth.token;
            mPassword = auth.token;
            mMechanism = "token";

            rosterConnection = connection.getRoster();
            if (rosterConnection != null) {
                // accept_all makes Smack approve every incoming subscription request
                // automatically.
                rosterConnection.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
            }

            // Ping setup, receiver registration and fireAuthenticated run only after login
            // succeeded, in this order.
            setupPingManager();
            setupUiThreadBroadCastMessageReceiver();
            fireAuthenticated();

            if (LordenixXmppAuthPending.isAwaitingLoginByCodeResult()) {
                // A pending login-by-code receives the token, username, service name, domain
                // message and public key.
                LordenixXmppAuthPending.completeSuccess(
                        auth.token,
                        mUsername,
                        mServiceName,
                        auth.domainMsg,
                        auth.publicKey);
            }

        } catch (XMPPException e) {
            // On any XMPPException the half-open connection is closed and both statics are cleared
            // so no static caller uses it; the exception is then rethrown.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
                mConnection = null;
                mConnectionConfig = null;
            }
            FlutterXmppConnectionService.sConnectionState = ConnectionState.FAILED;
            if (LordenixXmppAuthPending.isAwaitingLoginByCodeResult()) {
                LordenixXmppAuthPending.completeFailure(e.getMessage());
            }
            throw e;
        }
        }
    }

    private void fireConnected() {
        // Sets CONNECTED, sends the state broadcast and an app-local receivemessage intent whose
        // extras all read "Connected"; reconnectionSuccessful calls it too.
        Utils.printLog(" Connected Successfully: ");
        FlutterXmppConnectionService.sConnectionState = ConnectionState.CONNECTED;
        Utils.broadcastConnectionMessageToFlutter(mApplicationContext, ConnectionState.CONNECTED, "");

        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        // setPackage makes the broadcast explicit to this app.
        intent.setPackage(mApplicationContext.getPackageName());
        intent.putExtra("b_from", mUsername);
        intent.putExtra("b_body", "Connected");
        intent.putExtra("b_body_params", "Connected");
        intent.putExtra("b_body_type", "Connected");
        mApplicationContext.sendBroadcast(intent);
    }

    private void fireAuthenticated() {
        Utils.printLog(" Flutter Authenticated Successfully: ");
        FlutterXmppPlugin.clearLastConnectionError();
        FlutterXmppConnectionService.sConnectionState = ConnectionState.AUTHENTICATED;
        Utils.broadcastConnectionMessageToFlutter(mApplicationContext, ConnectionState.AUTHENTICATED, "");

        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        intent.setPackage(mApplicationContext.getPackageName());
        intent.putExtra("b_from", mUsername);
        intent.putExtra("b_body", "Authenticated");
        intent.putExtra("b_body_params", "Authenticated");
        intent.putExtra("b_body_type", "Authenticated");
        mApplicationContext.sendBroadcast(intent);

        // After login: the activity clock is touched, the presence dedupe is reset, the native
        // ping is started only when the app is not in the foreground, and then the lifecycle
        // presence is sent.
        touchLastReceivedPacket();
        resetLifecyclePresenceDedupe();
        // While the app is in the foreground, no native ping alarm is started here.
        if (XmppAppLifecyclePresence.isAppInForeground()) {
            Utils.printLog(" fireAuthenticated: skip native ping — app foreground (Dart ping)");
        } else {
            startNativePing(mApplicationContext);
        }
        checkAndSendPresenceForegroundAfterAuth();
    }

    public static void checkAndSendPresenceForegroundAfterAuth() {
        // Sends the background subtype when the app is not in the foreground and the foreground
        // subtype otherwise; it returns early while not authenticated.
        if (!isConnectionReady()) {
            return;
        }
        if (!XmppAppLifecyclePresence.isAppInForeground()) {
            Utils.printLog(" checkAndSendPresenceForegroundAfterAuth — app in background");
            sendPresenceBackgroundOrForeground(true);
            return;
        }
        sendPresenceBackgroundOrForeground(false);
    }

    public static void sendPacketPing(Context context) {
        // Skips when not authenticated, or when a packet was seen in the last 90 s: last activity
        // 60 s ago skips, 100 s ago pings. The ping runs on a new thread because waiting for the
        // reply blocks for up to the reply timeout.
        if (context == null || !isConnectionReady()) {
            Utils.printLog(" sendPacketPing skipped — not authenticated");
            return;
        }
        long now = System.currentTimeMillis();
        if (sLastReceivedPacketMs > 0
                && now - sLastReceivedPacketMs < 90000L) {
            Utils.printLog(" sendPacketPing skipped — recent server activity");
            return;
        }
        new Thread(() -> runNativePing(context), "xmpp-native-ping").start();
    }

    public static void sendPacketPingNow(Context context) {
        // Runs the ping on the caller's thread, blocking it until the reply or the timeout.
        runNativePing(context);
    }

    private static void runNativePing(Context context) {
        // One ping at a time; a second caller waits until the first has finished and updated the
        // fail count.
        synchronized (PING_LOCK) {
            PacketCollector pingCollector = null;
            try {
                Packet ping = new Ping(IQ.Type.GET);
                PacketIDFilter filter = new PacketIDFilter(ping.getPacketID());
                // If mConnection is null here, the resulting exception is handled as a ping
                // failure.
                pingCollector = mConnection.createPacketCollector(filter);
                mConnection.sendPacket(ping);
                // null means the ping got no reply within Smack's reply timeout.
                Packet reply = pingCollector.nextResult(SmackConfiguration.getPacketReplyTimeout());
                if (reply == null) {
                    handleNativePingFailure(context, "ping timeout");
                    return;
                }
                // A reply shows the link is alive, so the activity clock and the fail count are
                // reset.
                touchLastReceivedPacket();
                sPingFailCount = 0;
                Utils.printLog(" native ping ok");
            } catch (Exception e) {
                String msg = e.getMessage() != null ? e.getMessage() : "ping error";
                handleNativePingFailure(context, msg);
            } finally {
                if (pingCollector != null) {
                    pingCollector.cancel();
                }
            }
        }
    }

    private static void handleNativePingFailure(Context context, String reason) {
        // Runs with PING_LOCK held. The first failure is only counted. The second consecutive one
        // resets the count, stops the alarm, reports FAILED with the reason, then closes and
        // clears the connection under CONNECTION_LOCK and leaves the state DISCONNECTED. Example:
        // timeout then error tears down on the error, while timeout, success, timeout does not.
        sPingFailCount++;
        Utils.printLog(" native ping fail count=" + sPingFailCount + " reason=" + reason);
        if (sPingFailCount < 2) {
            return;
        }
        sPingFailCount = 0;
        stopNativePing(context);
        FlutterXmppConnectionService.sConnectionState = ConnectionState.FAILED;
        Utils.broadcastConnectionMessageToFlutter(
                context.getApplicationContext(),
                ConnectionState.FAILED,
                "ping timeout: " + reason);
        synchronized (CONNECTION_LOCK) {
            try {
                if (mConnection != null) {
                    mConnection.disconnect();
                }
            } catch (Exception e) {
                Utils.printLog(" ping-fail disconnect: " + e.getMessage());
            } finally {
                mConnection = null;
                mConnectionConfig = null;
                FlutterXmppConnectionService.sConnectionState = ConnectionState.DISCONNECTED;
            }
        }
    }

    public static void startNativePing(Context context) {
        if (context == null) {
            return;
        }
        // Touching the clock first means sendPacketPing skips pings for the first 90 s after the
        // alarm starts.
        touchLastReceivedPacket();
        synchronized (PING_LOCK) {
            sPingFailCount = 0;
        }
        XmppNativePing.startPingAlarm(context);
    }

    public static void stopNativePing(Context context) {
        if (context == null) {
            return;
        }
        // Stops only the alarm and resets the count; the connection stays open.
        XmppNativePing.stopPingAlarm(context);
        synchronized (PING_LOCK) {
            sPingFailCount = 0;
        }
    }

    public static void touchLastReceivedPacket() {
        // Postpones native pings: sendPacketPing measures its 90 s from this time.
        sLastReceivedPacketMs = System.currentTimeMillis();
    }

    /** Registers the incoming and outgoing packet listeners. */
    private void setupIncomingPacketListeners(ReengXMPPConnection connection) {
        // Incoming Presence packets go to the presence listener, every outgoing packet goes to the
        // ack listener, Message packets go to MessageListener, and the custom message packet class
        // goes to its own listener, each selected by a class filter.
        connection.addPacketListener(new org.veldazo.xmpp.flutter_xmpp.listner.PresenceListenerAndFilter(mApplicationContext),
                new org.jivesoftware.smack.filter.PacketTypeFilter(org.jivesoftware.smack.packet.Presence.class));

        connection.addPacketSendingListener(new org.veldazo.xmpp.flutter_xmpp.listner.StanzaAckListener(mApplicationContext));
        connection.addPacketListener(new org.veldazo.xmpp.flutter_xmpp.listner.MessageListener(mApplicationContext),
                new org.jivesoftware.smack.filter.PacketTypeFilter(org.jivesoftware.smack.packet.Message.class));

        connection.addPacketListener(new org.veldazo.xmpp.flutter_xmpp.listner.ReengMessageListener(mApplicationContext),
                new org.jivesoftware.smack.filter.PacketTypeFilter(org.jivesoftware.smack.packet.ReengMessagePacket.class));
        Utils.printLog("[ChatApi] packet listeners registered before auth");
    }

    /**
     * Connection.addConnectionListener(ConnectionListener)
     * This method will response after connection closed and update to app UI.
     */
    @Override
    public void connectionClosed() {
        Utils.printLog(" ConnectionClosed(): ");
        // Session revoked: report failure and deliver the revoke instead of Disconnected.
        if (FlutterXmppPlugin.hasSessionRevokedLastError()) {
            FlutterXmppConnectionService.sConnectionState = ConnectionState.FAILED;
            FlutterXmppPlugin.deliverSessionRevoked(FlutterXmppPlugin.sLastConnectionError);
            return;
        }
        // A FAILED state is kept and reported as "Failed", so a close after a failed login or
        // other failure is not shown as a normal disconnect.
        if (FlutterXmppConnectionService.sConnectionState == ConnectionState.FAILED) {
            connectionCloseMessageToFlutter(ConnectionState.FAILED, "Failed");
        } else {
            FlutterXmppConnectionService.sConnectionState = ConnectionState.DISCONNECTED;
            connectionCloseMessageToFlutter(ConnectionState.DISCONNECTED, "Disconnected");
        }
    }

    public void connectionClosedCompleted() {
        Utils.printLog(" connectionClosedCompleted");
    }


    public void connectionCloseMessageToFlutter(ConnectionState status, String message) {
        // For FAILED no state broadcast is sent here; the receivemessage intent carries the
        // message text in all four extras in every case.
        if (status != ConnectionState.FAILED) {
            Utils.broadcastConnectionMessageToFlutter(mApplicationContext, status, "");
        }
        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        // Explicit broadcast limited to this app.
        intent.setPackage(mApplicationContext.getPackageName());
        intent.putExtra("b_from", message);
        intent.putExtra("b_body", message);
        intent.putExtra("b_body_params", message);
        intent.putExtra("b_body_type", message);
        mApplicationContext.sendBroadcast(intent);
    }

    /**
     * Closes the connection and unregisters the message receiver.
     */
    public void disconnect() {
        synchronized (CONNECTION_LOCK) {
            // Stops the ping alarm before closing, so no alarm ping runs against the closing
            // connection. A second call finds both the connection and the receiver null and only
            // stops the alarm again.
            Utils.printLog(" Disconnecting from server: " + mServiceName);
            stopNativePing(mApplicationContext);
            resetPresenceLifecycleState();
            if (mConnection != null) {
                mConnection.disconnect();
                mConnection = null;
                mConnectionConfig = null;
            }
            if (uiThreadMessageReceiver != null) {
                mApplicationContext.unregisterReceiver(uiThreadMessageReceiver);
                uiThreadMessageReceiver = null;
            }
        }
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        Utils.printLog(" ConnectionClosedOnError, error:  " + e.toString());
        // Returns a revoke message for conflicts and not-authorized errors, and null for ordinary
        // network errors.
        String sessionRevokedMsg = resolveSessionRevokedError(e);
        if (sessionRevokedMsg != null) {
            // Stop reconnecting when this session was revoked.
            mAutomaticReconnection = false;
            // Both the flag and the live configuration are switched off, so neither Smack's
            // reconnection nor a later connect() reconnects.
            if (mConnectionConfig != null) {
                mConnectionConfig.setReconnectionAllowed(false);
            }
            FlutterXmppConnectionService.sConnectionState = ConnectionState.FAILED;
            Utils.broadcastConnectionMessageToFlutter(mApplicationContext, ConnectionState.FAILED, sessionRevokedMsg);
            FlutterXmppPlugin.deliverSessionRevoked(sessionRevokedMsg);
            if (LordenixXmppAuthPending.isAwaitingLoginByCodeResult()) {
                LordenixXmppAuthPending.completeFailure(sessionRevokedMsg);
            }
            // disconnect() runs on a new thread, so this callback returns without waiting for
            // CONNECTION_LOCK.
            new Thread(() -> {
                try {
                    disconnect();
                } catch (Exception ex) {
                    Utils.printLog(" conflict disconnect: " + ex.getMessage());
                }
            }, "xmpp-conflict-disconnect").start();
            return;
        }
        // Other errors: FAILED with the localized message, then a "Disconnected" intent;
        // reconnection is left as configured.
        FlutterXmppConnectionService.sConnectionState = ConnectionState.FAILED;
        Utils.broadcastConnectionMessageToFlutter(mApplicationContext, ConnectionState.FAILED, e.getLocalizedMessage());

        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        intent.setPackage(mApplicationContext.getPackageName());
        intent.putExtra("b_from", "Disconnected");
        intent.putExtra("b_body", "Disconnected");
        intent.putExtra("b_body_params", "Disconnected");
        intent.putExtra("b_body_type", "Disconnected");
        mApplicationContext.sendBroadcast(intent);
    }

    /**
     * Maps conflict or not-authorized errors to a session-revoked message.
     * @return a session-revoked error string, or null if this is not a session-revoked error.
     */
    private static String resolveSessionRevokedError(Exception e) {
        // Checked in this order: a stream error with code conflict gives 409; an XMPP error with
        // code 401 or 409 gives that code; otherwise message text containing "conflict" gives 409
        // and "not-authorized" gives 401. Example: a message "stream:error (conflict)" gives
        // "conflict (409)".
        if (e instanceof XMPPException) {
            XMPPException xe = (XMPPException) e;
            StreamError streamError = xe.getStreamError();
            if (streamError != null && "conflict".equals(streamError.getCode())) {
                return formatSessionRevokedCode(409);
            }
            XMPPError xmppError = xe.getXMPPError();
            if (xmppError != null && (xmppError.getCode() == 401 || xmppError.getCode() == 409)) {
                return formatSessionRevokedCode(xmppError.getCode());
            }
        }
        String msg = e.getMessage();
        if (msg != null) {
            String lower = msg.toLowerCase();
            if (lower.contains("conflict") || lower.contains("not-authorized")) {
                return formatSessionRevokedCode(lower.contains("conflict") ? 409 : 401);
            }
        }
        return null;
    }

    public static String formatSessionRevokedCode(int code) {
        // 409 gives "conflict (409)", the text connect() checks for. Any other code fills the
        // not-authorized template, so 401 gives code="401" condition="not-authorized".
        if (code == 409) {
            return "conflict (409)";
        }
        return "code=\"" + code + "\" condition=\"not-authorized\"";
    }

    /**
     * Called if the reconnecting process was started and will try now to reconnect.
     *
     * @param seconds the amount of seconds until the next reconnection attempt.
     */
    @Override
    public void reconnectingIn(int seconds) {
        // Logs only; the state is not changed while waiting for a reconnect.
        Utils.printLog(" reconnectingIn: " + seconds);
    }

    /**
     * Called with the exception if a reconnection was attempted and failed.
     *
     * @param exception the exception which indicates why the reconnection failed.
     */
    @Override
    public void reconnectionFailed(Exception exception) {
        // Logs only; the state keeps whatever the close or error callback set.
        Utils.printLog(" reconnectionFailed: " + exception);
    }

    /**
     * Called when the connection to the server was successfully re-established.
     */
    @Override
    public void reconnectionSuccessful() {
        Utils.printLog(" reconnectionSuccessful");
        // Runs both again, so the state goes CONNECTED then AUTHENTICATED, and the ping, dedupe
        // reset and lifecycle presence start over for the resumed session.
        fireConnected();
        fireAuthenticated();
    }

}
