// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the SMS gateway's answer about a voicemail; XMPPManager listens for it by class.
package org.jivesoftware.smack.packet;

public class VoicemailGSMResponseMessage extends ReengMessagePacket {
}
