/*
 * Forwards incoming ReengMessagePacket stanzas to Flutter through Utils after calling
 * FlutterXmppConnection.touchLastReceivedPacket, and drops any other packet type. The context is a
 * final per-instance field, so each listener keeps the context it was built with.
 */
package org.veldazo.xmpp.flutter_xmpp.listner;

import android.content.Context;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

public class ReengMessageListener implements PacketListener {

    private final Context mApplicationContext;

    public ReengMessageListener(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    @Override
    public void processPacket(Packet packet) {
        if (!(packet instanceof ReengMessagePacket)) return;
        FlutterXmppConnection.touchLastReceivedPacket();
        ReengMessagePacket msg = (ReengMessagePacket) packet;
        Utils.broadcastReengMessageToFlutter(mApplicationContext, msg);
    }
}
