// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the group IQ of the project's servers. Its query namespace names the action (create, invite, kick, config,
// ...); it carries the room (jid, name), the members and the private flag, and a config answer the group's
// class, dh_vtt flag and avatar.
package org.jivesoftware.smack.packet;

import java.util.ArrayList;

import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

public class IQGroup extends IQ {
    public enum GroupType {
        create,
        invite,
        kick,
        leave,
        rename,
        groupPrivate,
        makeAdmin,
        config
    }

    private GroupType groupType;
    private String nameSpace;
    private String groupJid;
    private String groupName;
    private String groupAvatar;
    private int groupClass;
    private int dhVtt;
    private int groupPrivate = -1;
    private ArrayList<String> members = new ArrayList<>();
    private ArrayList<Member> memberObjects = new ArrayList<>();

    public IQGroup() {
    }

    public IQGroup(GroupType groupType, Type type, String groupJid) {
        setGroupType(groupType);
        setNameSpace(groupType.toString());
        setType(type);
        this.groupJid = groupJid;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public int getGroupClass() {
        return groupClass;
    }

    public int getDhVtt() {
        return dhVtt;
    }

    public int getGroupPrivate() {
        return groupPrivate;
    }

    public void setGroupPrivate(int groupPrivate) {
        this.groupPrivate = groupPrivate;
    }

    public void setMembers(ArrayList<String> members) {
        this.members = members;
    }

    public ArrayList<Member> getMemberObjects() {
        return memberObjects;
    }

    public void setMemberObjects(ArrayList<Member> memberObjects) {
        this.memberObjects = memberObjects;
    }

    @Override
    public String getChildElementXML() {
        StringBuilder xml = new StringBuilder("<query xmlns=\"").append(nameSpace).append("\">");
        if (groupJid != null || groupName != null) {
            xml.append("<room");
            if (groupJid != null) {
                xml.append(" jid=\"").append(StringUtils.escapeForXML(groupJid)).append('"');
            }
            if (groupName != null) {
                xml.append(" name=\"").append(StringUtils.escapeForXML(groupName)).append('"');
            }
            xml.append("/>");
        }
        for (String member : members) {
            xml.append("<member jid=\"").append(StringUtils.escapeForXML(member)).append("\"/>");
        }
        for (Member member : memberObjects) {
            xml.append(member.toXML());
        }
        if (groupPrivate >= 0) {
            xml.append("<keep_private value=\"").append(groupPrivate).append("\"/>");
        }
        return xml.append("</query>").toString();
    }

    /** Reads a group answer. */
    public static class Provider implements IQProvider {
        @Override
        public IQ parseIQ(XmlPullParser parser) throws Exception {
            IQGroup iq = new IQGroup();
            iq.setNameSpace(parser.getNamespace());
            try {
                iq.setGroupType(GroupType.valueOf(parser.getNamespace()));
            } catch (IllegalArgumentException e) {
                iq.setGroupType(null);
            }
            while (!(parser.next() == XmlPullParser.END_TAG && "query".equals(parser.getName()))) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("room".equals(name)) {
                    iq.groupJid = parser.getAttributeValue("", "jid");
                    iq.groupName = parser.getAttributeValue("", "name");
                } else if ("member".equals(name)) {
                    iq.memberObjects.add(Member.parse(parser));
                } else if ("keep_private".equals(name)) {
                    iq.groupPrivate = "1".equals(parser.getAttributeValue("", "value")) ? 1 : 0;
                } else if ("gtype".equals(name)) {
                    iq.groupClass = parseInt(parser.nextText());
                } else if ("dhvtt".equals(name)) {
                    iq.dhVtt = parseInt(parser.nextText());
                } else if ("avatar_created".equals(name)) {
                    iq.groupAvatar = parser.nextText().trim();
                }
            }
            return iq;
        }

        private static int parseInt(String text) {
            try {
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
