/*
 * Receives incoming packets, ignores anything that is not a Message, calls
 * FlutterXmppConnection.touchLastReceivedPacket and forwards the message to Flutter through Utils.
 * The context sits in a static field, so every instance uses the context of the most recently
 * constructed listener.
 */
package org.veldazo.xmpp.flutter_xmpp.listner;

import android.content.Context;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

public class MessageListener implements PacketListener {
    private static Context mApplicationContext;

    public MessageListener(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    @Override
    public void processPacket(Packet packet) {
        if (!(packet instanceof Message)) {
            return;
        }
        FlutterXmppConnection.touchLastReceivedPacket();
        Message message = (Message) packet;
        Utils.broadcastMessageToFlutter(mApplicationContext,message);
    }
}
