// Stand-in for the Flutter embedding's DartExecutor (io.flutter.embedding.engine.dart); the embedding is not served.
// No Dart VM runs here: the messages native code sends are kept in sentToDart, and handleMessageFromDart lets a
// caller (a test, playing the Dart side) deliver a message to the handler of a channel and receive its reply.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    /** What native code sent to the Dart side, in order. */
    public final List<DartMessage> sentToDart = new ArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        sentToDart.add(new DartMessage(channel, message, callback));
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from the Dart side; a channel without a handler, or a handler that throws, replies null. */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            reply.reply(null);
        }
    }

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /** One message sent to the Dart side; reply, when not null, takes the Dart side's answer. */
    public static final class DartMessage {
        public final String channel;
        public final ByteBuffer message;
        public final BinaryReply reply;

        DartMessage(String channel, ByteBuffer message, BinaryReply reply) {
            this.channel = channel;
            this.message = message;
            this.reply = reply;
        }
    }
}
