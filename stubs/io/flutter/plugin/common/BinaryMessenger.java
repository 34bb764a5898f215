// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter.plugin.common); the embedding is not served.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Sends binary messages to the Dart side and routes messages from it to the handler of a channel. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Marker for the queue a handler runs on; the stand-in runs every handler on the caller's thread. */
    interface TaskQueue {
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply) throws Exception;
    }
}
