// Stand-in for the Flutter embedding's MethodCodec (io.flutter.plugin.common); the embedding is not served.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Encodes method calls and their reply envelopes. */
public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer call);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Error envelope for a handler that threw: code "error", the message, and the stack trace as details. */
    default ByteBuffer encodeErrorEnvelope(String message, String stackTrace) {
        return encodeErrorEnvelope("error", message, stackTrace);
    }

    /** The result of a success envelope; an error envelope throws FlutterException. */
    Object decodeEnvelope(ByteBuffer envelope);
}
