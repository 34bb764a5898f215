/*
 * Models an XML element that has a namespace and attributes but no child content. Outgoing,
 * withAttribute fills the attribute map and toXML writes a self-closing element with each value
 * XML-escaped, in insertion order. Incoming, Provider reads the current start tag's attributes
 * into a new instance and advances the parser to that element's end tag.
 */
package org.veldazo.xmpp.flutter_xmpp.packet;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/** A packet extension made of one element with attributes and no content, e.g. a receipt or a chat state. */
public class EmptyPacketExtension implements PacketExtension {
    private final String element;
    private final String namespace;
    /**
     * Insertion order is kept so toXML writes attributes in the order they were added.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public EmptyPacketExtension(String element, String namespace) {
        this.element = element;
        this.namespace = namespace;
    }

    public EmptyPacketExtension withAttribute(String name, String value) {
        // Adding a name again replaces its value; returns this so calls chain.
        attributes.put(name, value);
        return this;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public String getElementName() {
        return element;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String toXML() {
        // For example, element "received", namespace "urn:xmpp:receipts" and attribute id "a1"
        // give <received xmlns="urn:xmpp:receipts" id="a1"/>.
        StringBuilder xml = new StringBuilder("<").append(element).append(" xmlns=\"").append(namespace).append('"');
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"")
                    .append(StringUtils.escapeForXML(attribute.getValue())).append('"');
        }
        return xml.append("/>").toString();
    }

    /** Reads such an element back with its attributes, so an incoming receipt keeps the id it acknowledges. */
    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            EmptyPacketExtension extension = new EmptyPacketExtension(parser.getName(), parser.getNamespace());
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                extension.withAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            // Smack expects the parser to be left on this element's end tag. Skipping to it drops
            // any content, and END_DOCUMENT ends the loop on truncated input.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT
                    && !(parser.getEventType() == XmlPullParser.END_TAG && extension.element.equals(parser.getName()))) {
                parser.next();
            }
            return extension;
        }
    }
}
