// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// a listener told of each packet the connection sends. ReengXMPPConnection.addPacketSendingListener takes it.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Packet;

public interface SendingPacketListener {
    void fireSendingPacket(Packet packet);
}
