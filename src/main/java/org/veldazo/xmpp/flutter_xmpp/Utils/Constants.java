package org.veldazo.xmpp.flutter_xmpp.Utils;

public class Constants {
    /** Port of the last login; 0 means none was given (the connection then uses 5222). */
    public static Integer PORT_NUMBER = 0;
    public static final String EMPTY = "";
}
