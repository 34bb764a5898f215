package org.veldazo.xmpp.flutter_xmpp.Enum;

/** Error types sent to Dart on flutter_xmpp/error_event_stream. */
public enum ErrorState {
    GROUP_CREATION_FAILED,
    GROUP_JOINED_FAILED,
    LOGIN_FAILED
}
