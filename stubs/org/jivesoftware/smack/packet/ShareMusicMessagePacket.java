// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// a shared-music message; XMPPManager listens for it by class.
package org.jivesoftware.smack.packet;

public class ShareMusicMessagePacket extends ReengMessagePacket {
}
