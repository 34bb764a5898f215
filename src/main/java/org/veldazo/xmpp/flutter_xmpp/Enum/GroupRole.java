package org.veldazo.xmpp.flutter_xmpp.Enum;

/** Role a group member is added with or removed from. */
public enum GroupRole {
    OWNER,
    ADMIN,
    MEMBER
}
