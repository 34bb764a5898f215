/*
 * Watches packets as they are sent and turns each outgoing message that has an ID into an
 * acknowledgement broadcast for Flutter. ReengMessagePacket is tested before Message. Both paths
 * default missing fields to empty strings and the type to chat. The ID is logged to storage, then
 * a receivemessage intent marked with meta_text Ack is sent. The context is static and shared by
 * all instances.
 */
package org.veldazo.xmpp.flutter_xmpp.listner;

import android.content.Context;
import android.content.Intent;

import org.jivesoftware.smack.SendingPacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

public class StanzaAckListener implements SendingPacketListener {

    private static Context mApplicationContext;

    public StanzaAckListener(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    @Override
    public void fireSendingPacket(Packet packet) {
        String messageId;
        String from;
        String body;
        String type;

        if (packet instanceof ReengMessagePacket) {
            ReengMessagePacket reengMessagePacket = (ReengMessagePacket) packet;
            messageId = reengMessagePacket.getPacketID();
            body = reengMessagePacket.getBody() != null ? reengMessagePacket.getBody() : "";
            // For an outgoing packet the peer is the To address, and that is what goes into the
            // b_from extra.
            from = reengMessagePacket.getTo() != null ? reengMessagePacket.getTo() : "";
            type = reengMessagePacket.getTypeString() != null ? reengMessagePacket.getTypeString() : "chat";
        } else if (packet instanceof Message) {
            Message message = (Message) packet;
            messageId = message.getPacketID();
            body = message.getBody() != null ? message.getBody() : "";
            from = message.getTo() != null ? message.getTo() : "";
            type = message.getType() != null ? message.getType().toString() : "chat";
        } else {
            return;
        }

        // A null, empty or whitespace-only ID ends processing before any log or broadcast, since
        // the ID is the only value carried in b_body_params to identify the message.
        if (messageId == null || messageId.trim().isEmpty()) {
            return;
        }

        String logMessage = " Action: " + "receiveStanzaAckFromServer" + ", " +
                "Content: " + "id=" + messageId;
        Utils.addLogInStorage(logMessage);

        Intent intent = new Intent("org.veldazo.xmpp.flutter_xmpp.receivemessage");
        intent.setPackage(mApplicationContext.getPackageName());
        intent.putExtra("b_from", from);
        intent.putExtra("b_body", body);
        intent.putExtra("b_body_params", messageId);
        intent.putExtra("b_body_type", type);
        intent.putExtra("meta_text", "Ack");
        // The time extra is the fixed string 0, not a timestamp.
        intent.putExtra("time", "0");

        mApplicationContext.sendBroadcast(intent);
    }
}
