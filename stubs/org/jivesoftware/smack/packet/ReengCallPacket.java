// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// a call signalling message.
package org.jivesoftware.smack.packet;

public class ReengCallPacket extends ReengMessagePacket {
    public enum RestartReason {
        NOT_CONNECTED,
        BEFORE_FAILED_,
        AFTER_FAILED_
    }
}
