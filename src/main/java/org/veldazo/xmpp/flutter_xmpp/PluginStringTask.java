/*
 * Wraps a string and a MethodResult in a Runnable for deferred replies. Mode 0 passes them to
 * replyCallConfigResult and any other mode to replyRawIqResult. The fields are final, so the
 * choice is fixed when the task is made.
 */
package org.veldazo.xmpp.flutter_xmpp;

import channel.MethodResult;

public final class PluginStringTask implements Runnable {
    public final int mode;
    public final String text;
    public final MethodResult target;

    public PluginStringTask(String text, MethodResult target, int mode) {
        this.mode = mode;
        this.text = text;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FlutterXmppPlugin.replyCallConfigResult(text, target);
                return;
            default:
                FlutterXmppPlugin.replyRawIqResult(text, target);
                return;
        }
    }
}
