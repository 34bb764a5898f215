// Stand-in for the flutter_callkit_incoming Flutter plugin (com.hiennv.flutter_callkit_incoming); the plugin is not
// served. Companion.b sends an event to the Dart side through the plugin's event sinks.
package com.hiennv.flutter_callkit_incoming;

import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.List;

public final class FlutterCallkitIncomingPlugin {
    public static final Companion Companion = new Companion();

    /** The sinks of the listening Dart streams. */
    public static final List<EventChannel.EventSink> eventSinks = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public void b(Object event) {
            for (EventChannel.EventSink sink : new ArrayList<>(eventSinks)) {
                sink.success(event);
            }
        }
    }
}
