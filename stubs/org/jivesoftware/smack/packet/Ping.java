// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the XMPP ping (XEP-0199) IQ.
package org.jivesoftware.smack.packet;

public class Ping extends IQ {
    public Ping(Type type) {
        setType(type);
    }

    @Override
    public String getChildElementXML() {
        return "<ping xmlns=\"urn:xmpp:ping\"/>";
    }
}
