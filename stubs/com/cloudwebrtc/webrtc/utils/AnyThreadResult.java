// Stand-in for the flutter_webrtc plugin's AnyThreadResult (com.cloudwebrtc.webrtc.utils); the plugin is not served.
// A MethodChannel result that may be answered from any thread: the answer is handed on on the main thread.
package com.cloudwebrtc.webrtc.utils;

import android.os.Handler;
import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;

public final class AnyThreadResult implements MethodChannel.Result {
    private final MethodChannel.Result result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadResult(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> a(this, value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> b(this, code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }

    public static void a(AnyThreadResult anyThreadResult, Object value) {
        anyThreadResult.result.success(value);
    }

    public static void b(AnyThreadResult anyThreadResult, String code, String message, Object details) {
        anyThreadResult.result.error(code, message, details);
    }
}
