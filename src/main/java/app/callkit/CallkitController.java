/*
 * Builds a nested map with the event name under "event" and the call id under "body"."id", then
 * passes it to the plugin's Companion.b.
 */
package app.callkit;

import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import java.util.HashMap;
import java.util.Map;

/** Tells the call-kit plugin's Dart side that a call ended. */
public final class CallkitController {
    /**
     * Only static methods are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private CallkitController() {
    }

    public static void endCall(String callId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", callId);
        Map<String, Object> event = new HashMap<>();
        event.put("event", "ACTION_CALL_ENDED");
        event.put("body", body);
        FlutterCallkitIncomingPlugin.Companion.b(event);
    }
}
