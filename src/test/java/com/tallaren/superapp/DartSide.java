package com.tallaren.superapp;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Plays the Dart side of the app's method channels over the stand-in engine's messenger. */
final class DartSide {
    static final Object NOT_IMPLEMENTED = new Object();

    private final DartExecutor dart;

    DartSide(DartExecutor dart) {
        this.dart = dart;
    }

    /** Calls method on channel as Dart does and returns the result; an error reply throws FlutterException. */
    Object call(String channel, String method, Object arguments) {
        ByteBuffer[] reply = new ByteBuffer[1];
        boolean[] replied = new boolean[1];
        dart.handleMessageFromDart(channel,
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), r -> {
                    reply[0] = r;
                    replied[0] = true;
                });
        if (!replied[0]) {
            throw new AssertionError("no reply to " + method);
        }
        return reply[0] == null ? NOT_IMPLEMENTED : StandardMethodCodec.INSTANCE.decodeEnvelope(reply[0]);
    }

    /** The calls native code sent to Dart on channel, in order. */
    List<MethodCall> received(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        for (DartExecutor.DartMessage message : dart.sentToDart) {
            if (message.channel.equals(channel)) {
                calls.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message.message));
            }
        }
        return calls;
    }

    static String errorCode(Runnable call) {
        try {
            call.run();
        } catch (FlutterException e) {
            return e.code;
        }
        throw new AssertionError("no error reply");
    }
}
