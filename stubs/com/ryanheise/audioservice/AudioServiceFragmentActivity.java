// Stand-in for the audio_service Flutter plugin's host activity (com.ryanheise.audioservice); the plugin is not served.
package com.ryanheise.audioservice;

import io.flutter.embedding.android.FlutterFragmentActivity;

public class AudioServiceFragmentActivity extends FlutterFragmentActivity {
}
