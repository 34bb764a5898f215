// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// an event about other messages (delivered, seen, react, error), naming them by their packet ids.
package org.jivesoftware.smack.packet;

import java.util.ArrayList;

public class ReengEventPacket extends ReengMessagePacket {
    public enum EventType {
        delivered,
        react,
        error
    }

    private final ArrayList<String> listIdOfEvent = new ArrayList<>();

    public void setEventType(EventType eventType) {
        setAttribute("event", eventType);
    }

    public void addToListIdOfEvent(String packetId) {
        listIdOfEvent.add(packetId);
    }

    public ArrayList<String> getListIdOfEvent() {
        return listIdOfEvent;
    }

    @Override
    protected String getChildrenXML() {
        StringBuilder xml = new StringBuilder();
        for (String id : listIdOfEvent) {
            xml.append("<id>").append(org.jivesoftware.smack.util.StringUtils.escapeForXML(id)).append("</id>");
        }
        return xml.toString();
    }
}
