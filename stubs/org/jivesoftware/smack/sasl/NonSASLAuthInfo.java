// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the jabber:iq:auth login of the project's servers. Sent, it carries the client fields besides Smack's
// username/digest/password/resource; received (an auth_info answer), the session token, the domain message
// and the server's public RSA key.
package org.jivesoftware.smack.sasl;

import org.jivesoftware.smack.packet.Authentication;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Builds and reads the jabber:iq:auth login. For sending, getChildElementXML appends the fields
 * given to setClientFields to Smack's query, and toXML adds the mechanism as an authentype
 * attribute of the iq. The nested Provider parses an auth_info answer and always sets token, to an
 * empty string when the answer has none. Once token is non-null, getChildElementXML writes an
 * auth_info element with the token, domain message and public key instead of the query.
 */
public class NonSASLAuthInfo extends Authentication {
    public static final String ELEMENT = "auth_info";
    public static final String NAMESPACE = "jabber:iq:auth";

    private String mechanism;
    private String revision;
    private String countryCode;
    private String extraId;
    private String extraToken;
    private String prekey;
    private boolean dev;
    private String token;
    private String domainMessage;
    private String publicRSAKey;

    public void setClientFields(String mechanism, String revision, String countryCode, String extraId,
                                String extraToken, String prekey, boolean dev) {
        this.mechanism = mechanism;
        this.revision = revision;
        this.countryCode = countryCode;
        this.extraId = extraId;
        this.extraToken = extraToken;
        this.prekey = prekey;
        this.dev = dev;
    }

    public String getToken() {
        return token;
    }

    public String getDomainMessage() {
        return domainMessage;
    }

    public String getPublicRSAKey() {
        return publicRSAKey;
    }

    private static void element(StringBuilder xml, String name, String value) {
        if (value != null && !value.isEmpty()) {
            xml.append('<').append(name).append('>').append(StringUtils.escapeForXML(value))
                    .append("</").append(name).append('>');
        }
    }

    @Override
    public String getChildElementXML() {
        if (token != null) {
            StringBuilder xml = new StringBuilder("<" + ELEMENT + " xmlns=\"" + NAMESPACE + "\">");
            element(xml, "token", token);
            element(xml, "domain_msg", domainMessage);
            element(xml, "public_key", publicRSAKey);
            return xml.append("</" + ELEMENT + ">").toString();
        }
        String query = super.getChildElementXML();
        StringBuilder xml = new StringBuilder(query.substring(0, query.lastIndexOf("</query>")));
        element(xml, "mechanism", mechanism);
        xml.append("<client_type>Android</client_type>");
        element(xml, "revision", revision);
        element(xml, "country", countryCode);
        element(xml, "extra_id", extraId);
        element(xml, "extra_token", extraToken);
        element(xml, "prekey", prekey);
        if (dev) {
            xml.append("<dev/>");
        }
        return xml.append("</query>").toString();
    }

    /** The login mechanism also rides on the iq element as its authentype attribute. */
    @Override
    public String toXML() {
        String xml = super.toXML();
        return mechanism == null ? xml
                : xml.replaceFirst("<iq ", java.util.regex.Matcher.quoteReplacement(
                        "<iq authentype=\"" + StringUtils.escapeForXML(mechanism) + "\" "));
    }

    /** Reads an auth_info answer. */
    public static class Provider implements IQProvider {
        @Override
        public IQ parseIQ(XmlPullParser parser) throws Exception {
            NonSASLAuthInfo info = new NonSASLAuthInfo();
            info.token = "";
            while (!(parser.next() == XmlPullParser.END_TAG && ELEMENT.equals(parser.getName()))) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("token".equals(name)) {
                        info.token = parser.nextText().trim();
                    } else if ("domain_msg".equals(name)) {
                        info.domainMessage = parser.nextText().trim();
                    } else if ("public_key".equals(name) || "publickey".equals(name) || "public_rsa_key".equals(name)) {
                        info.publicRSAKey = parser.nextText().trim();
                    }
                } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            }
            return info;
        }
    }
}
