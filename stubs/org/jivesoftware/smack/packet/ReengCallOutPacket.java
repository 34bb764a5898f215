// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// a call-out (to a phone number) signalling message.
package org.jivesoftware.smack.packet;

public class ReengCallOutPacket extends ReengMessagePacket {
}
