// Stand-in for the flutter_webrtc plugin's AnyThreadSink (com.cloudwebrtc.webrtc.utils); the plugin is not served.
// An EventChannel sink that may be fed from any thread: each event is handed on on the main thread.
package com.cloudwebrtc.webrtc.utils;

import android.os.Handler;
import android.os.Looper;
import io.flutter.plugin.common.EventChannel;

public final class AnyThreadSink implements EventChannel.EventSink {
    private final EventChannel.EventSink sink;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadSink(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void success(Object event) {
        handler.post(() -> b(this, event));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> a(this, code, message, details));
    }

    @Override
    public void endOfStream() {
        handler.post(sink::endOfStream);
    }

    public static void a(AnyThreadSink anyThreadSink, String code, String message, Object details) {
        anyThreadSink.sink.error(code, message, details);
    }

    public static void b(AnyThreadSink anyThreadSink, Object event) {
        anyThreadSink.sink.success(event);
    }
}
