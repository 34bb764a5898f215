package org.veldazo.xmpp.flutter_xmpp.Enum;

/** State of the plugin's XMPP connection; its name is what Dart receives. */
public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    AUTHENTICATED,
    DISCONNECTING,
    DISCONNECTED,
    FAILED
}
