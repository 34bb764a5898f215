/*
 * Sends an info-window tap for a marker id over a named message channel. The channel is built on
 * each call from the stored binary messenger and suffix.
 */
package app.maps;

import app.callOverlay.TaskDispatcher;

import com.zalrobex.min.sdk.sv0;

import db.ListUtils;

import java.util.Objects;

public final class MapsCallbackApiChannel {

    public static final un.q_2 MESSAGE_CODEC = new un.q_2(new sv0(28));
    public final bn.g_2 binaryMessenger;
    public final String messageChannelSuffix;


    public MapsCallbackApiChannel(bn.g_2 binaryMessenger, String messageChannelSuffix) {
        Objects.requireNonNull(binaryMessenger);
        Objects.requireNonNull(messageChannelSuffix);
        this.binaryMessenger = binaryMessenger;
        this.messageChannelSuffix = messageChannelSuffix;
    }


    public final void sendInfoWindowTap(String markerId, jo.l onSuccess) {
        Objects.requireNonNull(markerId);
        // A non-empty suffix is joined with a dot, so suffix map1 turns the name into the base
        // name plus .map1. An empty suffix leaves the base name unchanged.
        String separatedMessageChannelSuffix = messageChannelSuffix.length() > 0 ? ".".concat(messageChannelSuffix) : "";
        final String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onInfoWindowTap".concat(separatedMessageChannelSuffix);
        Object unused = eh.y_2.f;
        eh.y_2 channel = new eh.y_2(binaryMessenger, channelName, ListUtils.channelCodec(), null);
        // The marker id, wrapped by vn.n_2.c, goes to the channel together with a TaskDispatcher
        // holding onSuccess and the channel name.
        channel.a0(vn.n_2.c(markerId), new TaskDispatcher(28, onSuccess, channelName));
    }

}
