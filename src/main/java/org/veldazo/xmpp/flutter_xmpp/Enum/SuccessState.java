package org.veldazo.xmpp.flutter_xmpp.Enum;

/** Success types sent to Dart on flutter_xmpp/success_event_stream. */
public enum SuccessState {
    GROUP_CREATED_SUCCESS,
    GROUP_JOINED_SUCCESS
}
