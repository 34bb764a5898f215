// Stand-in for the Android Smack 3.x fork's additions to Presence (not served; Smack 3.2.1's Presence lacks
// them): the subtype (foreground/background, subscriptions of the project's services, ...), the api and the
// call flags, carried as attributes of the presence element.
package org.jivesoftware.smack.packet;

/**
 * Extends Smack's Presence with a subtype and extra attributes, which toXML splices into the
 * opening presence tag of the inherited XML, and with optional room children that it places before
 * the closing tag. The from method returns a ReengPresence unchanged; for a plain Presence it
 * builds a new one, copying the type, mode, status, set priority, packet id, addresses, error and
 * extensions.
 */
public class ReengPresence extends Presence {
    public enum SubType {
        available,
        background,
        foreground,
        feedInfo,
        game,
        star_sub,
        star_unsub,
        music_sub,
        music_unsub,
        change_domain
    }

    private SubType subType;
    /** The fork's further attributes of the presence element, by wire name. */
    private final java.util.Map<String, String> attributes = new java.util.LinkedHashMap<>();
    private java.util.List<String> musicRooms;
    private String kakoakApi;
    private int call = -1;
    private int callOut = -1;
    private int fCallViaFS = -1;
    private int calloutGlobalEnable = -1;

    public ReengPresence(Type type) {
        super(type);
    }

    /** The presence itself when it is one, else a copy of a plain presence (which carries none of the fork's attributes). */
    public static ReengPresence from(Presence presence) {
        if (presence instanceof ReengPresence) {
            return (ReengPresence) presence;
        }
        ReengPresence copy = new ReengPresence(presence.getType());
        copy.setMode(presence.getMode());
        copy.setStatus(presence.getStatus());
        if (presence.getPriority() != Integer.MIN_VALUE) {
            copy.setPriority(presence.getPriority());
        }
        copy.setPacketID(presence.getPacketID());
        copy.setFrom(presence.getFrom());
        copy.setTo(presence.getTo());
        copy.setError(presence.getError());
        for (PacketExtension extension : presence.getExtensions()) {
            copy.addExtension(extension);
        }
        return copy;
    }

    public SubType getSubType() {
        return subType;
    }

    public void setSubType(SubType subType) {
        this.subType = subType;
    }

    public String getState() {
        return attributes.get("state");
    }

    public void setState(String state) {
        setAttribute("state", state);
    }

    public void setIdGameSub(String idGame) {
        setAttribute("id_game", idGame);
    }

    public void setLastStickyPacket(String packetId) {
        setAttribute("last_sticky", packetId);
    }

    public void setJoinState(int joinState) {
        setAttribute("join_state", joinState);
    }

    public void setSubscribeMusicRooms(java.util.ArrayList<String> rooms) {
        musicRooms = rooms;
    }

    private void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, String.valueOf(value));
        }
    }

    public String getKakoakApi() {
        return kakoakApi;
    }

    public int getCall() {
        return call;
    }

    public int getCallOut() {
        return callOut;
    }

    public int getfCallViaFS() {
        return fCallViaFS;
    }

    public int getCalloutGlobalEnable() {
        return calloutGlobalEnable;
    }

    @Override
    public String toXML() {
        StringBuilder head = new StringBuilder("<presence");
        if (subType != null) {
            head.append(" subtype=\"").append(subType).append('"');
        }
        for (java.util.Map.Entry<String, String> attribute : attributes.entrySet()) {
            head.append(' ').append(attribute.getKey()).append("=\"")
                    .append(org.jivesoftware.smack.util.StringUtils.escapeForXML(attribute.getValue())).append('"');
        }
        String xml = super.toXML().replaceFirst("<presence", java.util.regex.Matcher.quoteReplacement(head.toString()));
        if (musicRooms == null || musicRooms.isEmpty()) {
            return xml;
        }
        StringBuilder rooms = new StringBuilder();
        for (String room : musicRooms) {
            rooms.append("<room>").append(org.jivesoftware.smack.util.StringUtils.escapeForXML(room)).append("</room>");
        }
        return xml.endsWith("/>") ? xml.substring(0, xml.length() - 2) + ">" + rooms + "</presence>"
                : xml.replace("</presence>", rooms + "</presence>");
    }
}
