// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// a member of a group as the group IQs (IQGroup) carry it.
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.util.StringUtils;

public class Member {
    public enum Role {
        owner,
        admin,
        member
    }

    private String jid;
    private Role role = Role.member;
    private String nickName;
    private String avatar;
    private int code = 200;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCode() {
        return code;
    }

    public boolean isOwner() {
        return role == Role.owner;
    }

    String toXML() {
        StringBuilder xml = new StringBuilder("<member jid=\"").append(StringUtils.escapeForXML(jid))
                .append("\" role=\"").append(role).append('"');
        if (nickName != null) {
            xml.append(" name=\"").append(StringUtils.escapeForXML(nickName)).append('"');
        }
        return xml.append("/>").toString();
    }

    static Member parse(org.xmlpull.v1.XmlPullParser parser) {
        Member member = new Member();
        member.jid = parser.getAttributeValue("", "jid");
        String role = parser.getAttributeValue("", "role");
        member.role = "owner".equalsIgnoreCase(role) ? Role.owner : "admin".equalsIgnoreCase(role) ? Role.admin : Role.member;
        member.nickName = parser.getAttributeValue("", "name");
        String avatar = parser.getAttributeValue("", "lavatar");
        member.avatar = avatar != null ? avatar : parser.getAttributeValue("", "avatar");
        try {
            member.code = Integer.parseInt(parser.getAttributeValue("", "code"));
        } catch (NumberFormatException e) {
            member.code = 200;
        }
        return member;
    }
}
