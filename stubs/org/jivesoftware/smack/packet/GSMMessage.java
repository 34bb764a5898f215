// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// an SMS relayed from the SMS gateway (sms.reeng); XMPPManager listens for it by class.
package org.jivesoftware.smack.packet;

public class GSMMessage extends ReengMessagePacket {
}
