// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the server's note that a message was received; XMPPManager listens for it by class.
package org.jivesoftware.smack.packet;

public class EventReceivedMessage extends ReengMessagePacket {
}
