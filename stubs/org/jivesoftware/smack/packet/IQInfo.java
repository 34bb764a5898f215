// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// an IQ whose child element (named by the caller) holds plain name/value elements, e.g. client_info.
package org.jivesoftware.smack.packet;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;

public class IQInfo extends IQ {
    private final String element;
    private final Map<String, String> elements = new LinkedHashMap<>();

    public IQInfo(String element) {
        this.element = element;
    }

    public void addElements(String name, String value) {
        elements.put(name, value);
    }

    @Override
    public String getChildElementXML() {
        StringBuilder xml = new StringBuilder("<").append(element).append('>');
        for (Map.Entry<String, String> e : elements.entrySet()) {
            xml.append('<').append(e.getKey()).append('>').append(StringUtils.escapeForXML(e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        return xml.append("</").append(element).append('>').toString();
    }
}
