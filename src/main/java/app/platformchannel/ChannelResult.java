/*
 * Answers a binary message as a MethodChannel result. success and error are encoded with the codec
 * of the MethodChannel stored in the owner's secondary field; notImplemented replies with null.
 * The owner must be a CallOverlayHandler and secondary a MethodChannel, otherwise the casts throw
 * ClassCastException.
 */
package app.platformchannel;

import app.callOverlay.CallOverlayHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class ChannelResult
implements MethodChannel.Result {
    public final int kind;
    public final Object owner;
    public final BinaryMessenger.BinaryReply reply;

    public ChannelResult(int n, Object object, BinaryMessenger.BinaryReply binaryReply) {
        this.kind = n;
        this.owner = object;
        this.reply = binaryReply;
    }

    private MethodChannel channel() {
        return (MethodChannel)((CallOverlayHandler)this.owner).secondary;
    }

    @Override
    public void success(Object object) {
        this.reply.reply(this.channel().codec.encodeSuccessEnvelope(object));
    }

    @Override
    public void error(String string, String string2, Object object) {
        this.reply.reply(this.channel().codec.encodeErrorEnvelope(string, string2, object));
    }

    @Override
    public void notImplemented() {
        // In Flutter's channel protocol, a null reply marks the method as unhandled.
        this.reply.reply(null);
    }
}
