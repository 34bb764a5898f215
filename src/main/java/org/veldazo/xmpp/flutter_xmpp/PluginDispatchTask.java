/*
 * Carries a MethodResult and a parameter map in a Runnable so a reply can run later. Mode 0 calls
 * replyWithMapResult and every other mode calls replyWithMap, both with the stored target and map.
 */
package org.veldazo.xmpp.flutter_xmpp;

import channel.MethodResult;

import java.util.Map;

public final class PluginDispatchTask implements Runnable {
    public final int mode;
    public final MethodResult target;
    public final Map params;

    public PluginDispatchTask(MethodResult target, Map params, int mode) {
        this.mode = mode;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FlutterXmppPlugin.replyWithMapResult(target, params);
                return;
            default:
                FlutterXmppPlugin.replyWithMap(target, params);
                return;
        }
    }
}
