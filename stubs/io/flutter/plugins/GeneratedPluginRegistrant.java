// Stand-in for the registrant that the Flutter tool generates (io.flutter.plugins); it is not served.
// Registers the native parts of the Flutter plugins that the app's own code calls.
package io.flutter.plugins;

import android.content.Context;
import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine, Context applicationContext) {
        // flutter_webrtc keeps one audio manager per process.
        if (AudioSwitchManager.instance == null) {
            new AudioSwitchManager(applicationContext);
        }
    }
}
