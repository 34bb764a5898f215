// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the message stanza of the project's servers, with its own type set (chat, groupchat, roomchat, offical,
// event), a subtype naming the content (text, image, typing, music_*, ...) and a body.
package org.jivesoftware.smack.packet;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;

public class ReengMessagePacket extends Packet {
    public enum Type {
        chat,
        groupchat,
        roomchat,
        offical,
        event
    }

    public enum SubType {
        text,
        image,
        event,
        no_route,
        typing,
        restore,
        leave,
        invite_friend,
        groupAvatar,
        music_action,
        music_action_response,
        music_leave,
        music_ping,
        music_pong,
        music_stranger_accept,
        music_stranger_reinvite;

        public static SubType fromString(String name) {
            try {
                return name == null ? null : valueOf(name);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    public enum FileType {
        image,
        voicemail,
        sharevideov
    }

    private Type type = Type.chat;
    private SubType subType = SubType.text;
    private String body;
    /** The fork's further attributes of the message element, by wire name. */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    protected void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, String.valueOf(value));
        }
    }

    protected String getAttribute(String name) {
        return attributes.get(name);
    }

    /** Child elements besides the body; subclasses add theirs. */
    protected String getChildrenXML() {
        return "";
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTypeString() {
        return type != null ? type.toString() : null;
    }

    public SubType getSubType() {
        return subType;
    }

    public void setSubType(SubType subType) {
        this.subType = subType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSender() {
        return getAttribute("sender");
    }

    public void setSender(String value) {
        setAttribute("sender", value);
    }

    public String getFromName() {
        return getAttribute("from_name");
    }

    public String getFromAvatar() {
        return getAttribute("from_avatar");
    }

    public String getToName() {
        return getAttribute("to_name");
    }

    public String getToAvatar() {
        return getAttribute("to_avatar");
    }

    public String getAppId() {
        return getAttribute("app_id");
    }

    public void setCState(String value) {
        setAttribute("cstate", value);
    }

    public void setToOpr(String value) {
        setAttribute("to_opr", value);
    }

    public void setFromOpr(String value) {
        setAttribute("from_opr", value);
    }

    public void setUsingDesktop(int value) {
        setAttribute("desktop", value);
    }

    public void setSeenState(int value) {
        setAttribute("seen", value);
    }

    public void setIdCamp(String value) {
        setAttribute("id_camp", value);
    }

    public void setNameCamp(String value) {
        setAttribute("name_camp", value);
    }

    public void setOwner(String value) {
        setAttribute("owner", value);
    }

    public void setAddReact(int value) {
        setAttribute("add_react", value);
    }

    public void setRemoveReact(int value) {
        setAttribute("remove_react", value);
    }

    public void setCallout(int value) {
        setAttribute("callout", value);
    }

    public void setCalloutGlobal(int value) {
        setAttribute("callout_global", value);
    }

    public void setExternal(String value) {
        setAttribute("external", value);
    }

    public String getNick() {
        return getAttribute("nick");
    }

    public void setNick(String value) {
        setAttribute("nick", value);
    }

    public boolean isNoStore() {
        return "1".equals(getAttribute("nostore"));
    }

    public void setNoStore(boolean noStore) {
        setAttribute("nostore", noStore ? "1" : null);
    }

    @Override
    public String toXML() {
        StringBuilder xml = new StringBuilder("<message");
        if (getPacketID() != null) {
            xml.append(" id=\"").append(StringUtils.escapeForXML(getPacketID())).append('"');
        }
        if (getTo() != null) {
            xml.append(" to=\"").append(StringUtils.escapeForXML(getTo())).append('"');
        }
        if (getFrom() != null) {
            xml.append(" from=\"").append(StringUtils.escapeForXML(getFrom())).append('"');
        }
        if (type != null) {
            xml.append(" type=\"").append(type).append('"');
        }
        if (subType != null) {
            xml.append(" subtype=\"").append(subType).append('"');
        }
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"")
                    .append(StringUtils.escapeForXML(attribute.getValue())).append('"');
        }
        xml.append('>');
        if (body != null) {
            xml.append("<body>").append(StringUtils.escapeForXML(body)).append("</body>");
        }
        return xml.append(getChildrenXML()).append(getExtensionsXML()).append("</message>").toString();
    }
}
