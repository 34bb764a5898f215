/*
 * Builds an IQ get that asks for call configuration, carrying a session ID plus the caller and
 * callee usernames and display names. The constructor turns null inputs into empty strings, so
 * none of the values placed in the XML is null. getChildElementXML writes one namespaced query
 * element holding a session child and caller and callee elements with username and name
 * attributes.
 */
package org.veldazo.xmpp.flutter_xmpp.packet;

import formatting.SessionCodeFormatter;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class CallConfigRequestIq extends IQ {

    public static final String NAMESPACE = "urn:xmpp:lordenix:iq:call:config";
    public static final String ELEMENT = "query";

    private final String session;
    private final String callerUsername;
    private final String callerName;
    private final String calleeUsername;
    private final String calleeName;

    public CallConfigRequestIq(String session, String callerUsername, String callerName,
                               String calleeUsername, String calleeName) {
        this.session = session != null ? session : "";
        this.callerUsername = callerUsername != null ? callerUsername : "";
        this.callerName = callerName != null ? callerName : "";
        this.calleeUsername = calleeUsername != null ? calleeUsername : "";
        this.calleeName = calleeName != null ? calleeName : "";
        setType(Type.GET);
    }

    @Override
    public String getChildElementXML() {
        StringBuilder sb = new StringBuilder("<query xmlns=\"" + NAMESPACE + "\"><session>");
        // Values and the markup between them are written in element order: session, caller
        // username, caller name, callee username. calleeName is then escaped with StringUtils
        // before the closing tags.
        SessionCodeFormatter.appendEscaped(session, "</session><caller username=\"", sb);
        SessionCodeFormatter.appendEscaped(callerUsername, "\" name=\"", sb);
        SessionCodeFormatter.appendEscaped(callerName, "\"/><callee username=\"", sb);
        SessionCodeFormatter.appendEscaped(calleeUsername, "\" name=\"", sb);
        return sb.append(StringUtils.escapeForXML(calleeName)).append("\"/></query>").toString();
    }
}
