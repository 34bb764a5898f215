/*
 * Builds an IQ set that reports a call session as in progress. The session ID, with null becoming
 * empty, is XML-escaped into a session element. A fixed data element of type call_in_progress
 * follows it inside the namespaced query.
 */
package org.veldazo.xmpp.flutter_xmpp.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class CallInProgressIq extends IQ {

    public static final String NAMESPACE = "urn:xmpp:lordenix:iq:call:inprogress";
    public static final String ELEMENT = "query";

    private final String session;

    public CallInProgressIq(String session) {
        this.session = session != null ? session : "";
        setType(Type.SET);
    }

    @Override
    public String getChildElementXML() {
        StringBuilder sb = new StringBuilder();
        sb.append("<query xmlns=\"").append(NAMESPACE).append("\">");
        sb.append("<session>").append(StringUtils.escapeForXML(session)).append("</session>");
        sb.append("<data type=\"call_in_progress\"/>");
        sb.append("</query>");
        return sb.toString();
    }
}
