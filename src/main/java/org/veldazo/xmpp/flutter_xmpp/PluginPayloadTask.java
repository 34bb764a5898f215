/*
 * Defers one of three FlutterXmppPlugin session or connection calls as a Runnable, chosen by mode.
 * The two-argument constructor always sets mode 2, with a String subject and a HashMap extra. The
 * three-argument constructor takes a StreamObserver subject and any mode.
 */
package org.veldazo.xmpp.flutter_xmpp;

import channel.StreamObserver;

import java.io.Serializable;
import java.util.HashMap;

public final class PluginPayloadTask implements Runnable {
    public final int mode;
    public final Object subject;
    public final Serializable extra;

    public PluginPayloadTask(String subject, HashMap extra) {
        this.mode = 2;
        this.extra = extra;
        this.subject = subject;
    }

    public PluginPayloadTask(StreamObserver subject, Serializable extra, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The casts tie each mode to a constructor. Mode 0 needs a HashMap extra and mode 1 a
        // String extra. Any other mode needs a String subject, which only the two-argument
        // constructor supplies; a mismatch throws ClassCastException when the task runs.
        switch (mode) {
            case 0:
                FlutterXmppPlugin$4.sendConnectionEvent((StreamObserver) subject, (HashMap) extra);
                return;
            case 1:
                FlutterXmppPlugin.replaySessionRevokedTo((StreamObserver) subject, (String) extra);
                return;
            default:
                HashMap values = (HashMap) extra;
                FlutterXmppPlugin.dispatchSessionRevoked((String) subject, values);
                return;
        }
    }
}
